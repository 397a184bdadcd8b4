// Stand-in for Minecraft 1.20.1's ContainerScreen (chests), not the game's code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
    public ContainerScreen(ChestMenu menu, Component title) {
        super(menu, title);
        imageHeight = 114 + menu.rows * 18;
    }
}

// Stand-in for Minecraft 1.20.1's ShulkerBoxScreen, not the game's code: a shulker box is a three-row chest menu here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ChestMenu;

public class ShulkerBoxScreen extends AbstractContainerScreen<ChestMenu> {
    public ShulkerBoxScreen(ChestMenu menu, Component title) {
        super(menu, title);
    }
}

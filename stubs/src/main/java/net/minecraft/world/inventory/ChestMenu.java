// Stand-in for Minecraft 1.20.1's ChestMenu, not the game's code: the chest's slots, then the player's 36.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public final int rows;
    public final Container chest;

    public ChestMenu(int containerId, Inventory inventory, int rows) {
        super(containerId);
        this.rows = rows;
        this.chest = new SimpleContainer(rows * 9);
        for (int slot = 0; slot < rows * 9; slot++) {
            addSlot(chest, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18);
        }
        addPlayerSlots(inventory, 103 + (rows - 4) * 18);
    }
}

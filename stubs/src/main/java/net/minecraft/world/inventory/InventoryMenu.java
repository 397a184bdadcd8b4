// Stand-in for Minecraft 1.20.1's InventoryMenu, not the game's code: the game's slot layout (0 result,
// 1-4 crafting, 5-8 armour = inventory 39..36, 9-35 main, 36-44 hotbar, 45 offhand = 40).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        SimpleContainer crafting = new SimpleContainer(5);
        addSlot(crafting, 0, 154, 28);
        for (int slot = 0; slot < 4; slot++) {
            addSlot(crafting, slot + 1, 98 + slot % 2 * 18, 18 + slot / 2 * 18);
        }
        for (int slot = 0; slot < 4; slot++) {
            addSlot(inventory, 39 - slot, 8, 8 + slot * 18);
        }
        addPlayerSlots(inventory, 84);
        addSlot(inventory, 40, 77, 62);
    }
}

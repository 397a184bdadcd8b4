// Stand-in for Minecraft 1.20.1's Item, not the game's code.
package net.minecraft.world.item;

public class Item {
    final int maxStackSize;
    final boolean edible;

    public Item(int maxStackSize, boolean edible) {
        this.maxStackSize = maxStackSize;
        this.edible = edible;
    }
}

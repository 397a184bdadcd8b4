// Stand-in for Minecraft 1.20.1's CrossbowItem, not the game's code.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem() {
        super(1, false);
    }
}

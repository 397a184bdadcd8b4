// Stand-in for Minecraft 1.20.1's ShieldItem, not the game's code.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem() {
        super(1, false);
    }
}

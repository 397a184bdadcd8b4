// Stand-in for Minecraft 1.20.1's BowItem, not the game's code.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem() {
        super(1, false);
    }
}

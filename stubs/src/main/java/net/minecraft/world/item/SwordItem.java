// Stand-in for Minecraft 1.20.1's SwordItem, not the game's code.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem() {
        super();
    }
}

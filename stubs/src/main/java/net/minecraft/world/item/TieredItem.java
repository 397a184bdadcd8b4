// Stand-in for Minecraft 1.20.1's TieredItem, not the game's code.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * No tier here, unlike the game's TieredItem, which takes one.
     */
    public TieredItem() {
        super(1, false);
    }
}

// Stand-in for Minecraft 1.20.1's ArmorItem, not the game's code.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem() {
        super(1, false);
    }
}

// Stand-in for Minecraft 1.20.1's player Inventory, not the game's code:
// slots 0-8 hotbar, 9-35 main, 36-39 armour (feet to head), 40 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(41);
    }
}

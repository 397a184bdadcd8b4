// Stand-in for Minecraft 1.20.1's Container, not the game's code.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);

    int m_6643_();

    void setItem(int slot, ItemStack stack);
}

// Stand-in for Minecraft 1.20.1's BlockItem, not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        // Every block item stacks to 64 here. In the game some, such as beds, stack to 1.
        super(64, false);
        this.block = block;
    }

    public Block m_40614_() {
        return block;
    }
}

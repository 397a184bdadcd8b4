// Stand-in for Minecraft 1.20.1's BlockTags, not the game's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Declares only three of the game's block tags.
 */
public final class BlockTags {
    public static final TagKey<Block> f_13090_ = new TagKey<>(new ResourceLocation("planks"));
    public static final TagKey<Block> f_144274_ = new TagKey<>(new ResourceLocation("dirt"));
    public static final TagKey<Block> f_13061_ = new TagKey<>(new ResourceLocation("base_stone_overworld"));
}

// Stand-in for Minecraft 1.20.1's BlockState, not the game's code: its properties are set when it is made.
package net.minecraft.world.level.block.state;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;

public class BlockState {
    private final boolean air;
    private final boolean liquid;
    private final boolean blockEntity;
    private final boolean solid;
    private final boolean occludes;
    private final RenderShape shape;
    private final Set<TagKey<Block>> tags;

    @SafeVarargs
    public BlockState(boolean air, boolean liquid, boolean blockEntity, boolean solid, boolean occludes, RenderShape shape, TagKey<Block>... tags) {
        this.air = air;
        this.liquid = liquid;
        this.blockEntity = blockEntity;
        this.solid = solid;
        this.occludes = occludes;
        this.shape = shape;
        // Tag membership is fixed when the state is made; in Minecraft it follows the tags loaded
        // from data.
        this.tags = Set.of(tags);
    }

    public boolean m_60795_() {
        return air;
    }

    public boolean m_278721_() {
        return liquid;
    }

    public boolean m_155947_() {
        return blockEntity;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    public boolean m_280555_() {
        return solid;
    }

    public boolean m_60815_() {
        return occludes;
    }

    public RenderShape m_60799_() {
        return shape;
    }
}

/*
 * Decides whether a stack's block counts toward the building-block total, using only the block's
 * default state: three property checks rule a block out, membership in any of three block tags
 * rules it in, and otherwise it must pass two more property checks and render as a MODEL.
 */
package com.lorvotix.invpulse.client.analysis;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public final class BuildingBlockClassifier {

    public boolean isBuildingBlock(ItemStack stack) {
        if (!(stack.m_41720_() instanceof BlockItem blockItem)) {
            return false;
        }

        BlockState state = blockItem.m_40614_().m_49966_();
        // Any one of these rejects the block before the tags are looked at, so a tagged block with
        // one of these properties is still excluded.
        if (state.m_60795_() || state.m_278721_() || state.m_155947_()) {
            return false;
        }

        // Tagged blocks count even though their shape is not a full solid model
        if (state.m_204336_(BlockTags.f_13090_) || state.m_204336_(BlockTags.f_144274_)
                || state.m_204336_(BlockTags.f_13061_)) {
            return true;
        }

        // All three must hold; a block that renders by any shape other than MODEL is excluded even
        // when both property checks pass.
        return state.m_280555_()
                && state.m_60815_()
                && state.m_60799_() == RenderShape.MODEL;
    }
}

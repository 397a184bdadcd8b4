/*
 * A slider over the minimum building block count that snaps to multiples of 16 between 16 and 512,
 * writes each change straight into the shared options and saves them.
 */
package com.lorvotix.invpulse.client.gui;

import com.lorvotix.invpulse.client.config.InvPulseConfig;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public final class BuildingBlocksSlider extends AbstractSliderButton {
    private static final int MIN = 16;
    private static final int MAX = 512;
    private static final int STEP = 16;

    public BuildingBlocksSlider(int x, int y, int width, int height) {
        super(x, y, width, height, Component.m_237119_(), toSliderValue(InvPulseConfig.get().minimumBuildingBlocks));
        m_5695_();
    }

    @Override
    protected void m_5695_() {
        m_93666_(Component.m_237110_(
            "config.invpulse.minimum_blocks",
            InvPulseConfig.get().minimumBuildingBlocks
        ));
    }

    @Override
    protected void m_5697_() {
        int steps = (MAX - MIN) / STEP;
        // With 31 steps, a value of 0.5 gives 15.5, which rounds to 16, so the minimum becomes 16
        // + 16 * 16 = 272.
        int rawIndex = Math.round((float) (f_93577_ * steps));
        InvPulseConfig.get().minimumBuildingBlocks = MIN + rawIndex * STEP;
        InvPulseConfig.save();
        m_5695_();
    }

    /**
     * The inverse of the snapping: 64 maps to 48 / 496, about 0.097, and that times 31 rounds back
     * to 3 and so to 64.
     */
    private static double toSliderValue(int blocks) {
        int clamped = Math.max(MIN, Math.min(MAX, blocks));
        return (clamped - MIN) / (double) (MAX - MIN);
    }
}

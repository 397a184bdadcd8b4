// Stand-in for Minecraft 1.20.1's AbstractSliderButton, not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        f_93577_ = Math.max(0.0, Math.min(1.0, (mouseX - (m_252754_() + 4)) / (f_93618_ - 8)));
        m_5697_();
        m_5695_();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_87963_(graphics, mouseX, mouseY, partialTick);
        int handleX = m_252754_() + (int) (f_93577_ * (f_93618_ - 8));
        // The handle is a translucent white 8-wide fill; the game draws the slider from its
        // texture.
        graphics.m_280509_(handleX, m_252907_(), handleX + 8, m_252907_() + f_93619_, 0xC0FFFFFF);
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();
}

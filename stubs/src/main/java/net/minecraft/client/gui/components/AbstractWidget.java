// Stand-in for Minecraft 1.20.1's AbstractWidget, not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int f_93618_;
    protected int f_93619_;
    private final int x;
    private final int y;
    private Component message;
    private boolean hovered;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /**
     * Draws even a hidden widget; the game renders only visible ones.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, hovered ? 0xFFFFFFFF : 0xFF000000);
        graphics.m_280509_(x + 1, y + 1, x + f_93618_ - 1, y + f_93619_ - 1, 0xFF6F6F6F);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    /**
     * Checks only the bounds and takes no button, while the game also needs an active, visible
     * widget and plays a click sound.
     */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!isMouseOver(mouseX, mouseY)) {
            return false;
        }
        m_5716_(mouseX, mouseY);
        return true;
    }

    private boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    public void m_5716_(double mouseX, double mouseY) {
    }

    // Focus has no effect in the stand-in.
    public void m_93692_(boolean focused) {
    }

    protected void m_168797_(NarrationElementOutput output) {
    }

    protected void m_168802_(NarrationElementOutput output) {
    }

    public int m_252754_() {
        return x;
    }

    public int m_252907_() {
        return y;
    }

    public boolean m_274382_() {
        return hovered;
    }

    public Component getMessage() {
        return message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }
}

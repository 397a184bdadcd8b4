// Stand-in for Minecraft 1.20.1's GuiGraphics, not the game's code: draws into a BufferedImage
// at twice the GUI size, so a frame can be saved as a PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    private static final int SCALE = 2;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private int offsetX;
    private int offsetY;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public BufferedImage image() {
        return image;
    }

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2) + offsetX, Math.min(y1, y2) + offsetY, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (text.getColor() != null) {
            color = (color & 0xFF000000) | text.getColor();
        }
        graphics.setFont(font.awtFont);
        if (shadow) {
            graphics.setColor(new Color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2, true));
            graphics.drawString(text.getString(), x + 1 + offsetX, y + 8 + offsetY);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text.getString(), x + offsetX, y + 7 + offsetY);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - font.m_92852_(text) / 2, y, color, true);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) {
            return;
        }
        // Fills a 16 by 16 square coloured from the hash of the item's registry id, where the game
        // draws the item's model.
        m_280509_(x, y, x + 16, y + 16, 0xFF000000 | String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).hashCode());
        if (stack.m_41613_() > 1) {
            Component count = Component.literal(String.valueOf(stack.m_41613_()));
            Font font = Minecraft.m_91087_().f_91062_;
            m_280614_(font, count, x + 17 - font.m_92852_(count), y + 9, 0xFFFFFF, true);
        }
    }
}

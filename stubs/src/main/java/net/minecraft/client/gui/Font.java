// Stand-in for Minecraft 1.20.1's Font, not the game's code: measures text in an AWT font.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    public int m_92852_(Component text) {
        return metrics.stringWidth(text.getString());
    }
}

/*
 * Paints markers over player inventory slots during a container screen's foreground pass, using
 * per-slot results from the analyzer's current snapshot. Only slots whose f_40218_ is the local
 * player's inventory, with m_150661_ values 0 to 35, are considered. Each may get a duplicate
 * glow, a junk badge, or both, depending on the options. The badge is drawn second and so lies
 * over the glow.
 */
package com.lorvotix.invpulse.client.render;

import com.lorvotix.invpulse.client.analysis.InventoryAnalyzer;
import com.lorvotix.invpulse.client.analysis.InventorySnapshot;
import com.lorvotix.invpulse.client.analysis.SlotAnalysis;
import com.lorvotix.invpulse.client.config.InvPulseConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ContainerScreenEvent;

public final class InventorySlotOverlayRenderer {
    /**
     * Slot values at or above this are skipped.
     */
    private static final int MAIN_INVENTORY_SIZE = 36;
    private final InventoryAnalyzer analyzer;

    public InventorySlotOverlayRenderer(InventoryAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void render(ContainerScreenEvent.Render.Foreground event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        Inventory playerInventory = minecraft.f_91074_.m_150109_();
        InventorySnapshot snapshot = analyzer.snapshot();
        GuiGraphics graphics = event.getGuiGraphics();

        for (Slot slot : event.getContainerScreen().m_6262_().f_38839_) {
            // Skips slots where m_6659_ or m_6657_ is false, and any slot whose f_40218_ is not
            // the player's inventory.
            if (!slot.m_6659_() || !slot.m_6657_() || slot.f_40218_ != playerInventory) {
                continue;
            }

            int containerSlot = slot.m_150661_();
            if (containerSlot < 0 || containerSlot >= MAIN_INVENTORY_SIZE) {
                continue;
            }

            SlotAnalysis analysis = snapshot.slot(containerSlot);
            // The snapshot may have no entry for a slot, and then nothing is drawn for it.
            if (analysis == null) {
                continue;
            }

            int x = slot.f_40220_;
            int y = slot.f_40221_;

            if (InvPulseConfig.get().duplicateHighlightsEnabled && analysis.duplicate()) {
                drawDuplicateGlow(graphics, x, y, InvPulseConfig.get().duplicateColor);
            }

            if (InvPulseConfig.get().junkMarkersEnabled && analysis.junk()) {
                drawJunkBadge(graphics, x, y, InvPulseConfig.get().junkColor);
            }
        }
    }

    /**
     * Draws a tinted fill over the 16 by 16 slot, an 18 by 18 border in the full colour one pixel
     * outside it, and a faint white 14 by 14 border one pixel inside. With the default 0xE6FFD94A,
     * the fill alpha is 230 * 0.22 rounded to 51, giving 0x33FFD94A.
     */
    private void drawDuplicateGlow(GuiGraphics graphics, int x, int y, int color) {
        graphics.m_280509_(x, y, x + 16, y + 16, scaleAlpha(color, 0.22F));
        drawBorder(graphics, x - 1, y - 1, 18, 18, color);
        drawBorder(graphics, x + 1, y + 1, 14, 14, scaleAlpha(0xFFFFFFFF, 0.32F));
    }

    /**
     * Four one pixel strips along the top, bottom, left and right edges of the width by height box
     * that starts at x, y.
     */
    private void drawBorder(GuiGraphics graphics, int x, int y, int width, int height, int color) {
        graphics.m_280509_(x, y, x + width, y + 1, color);
        graphics.m_280509_(x, y + height - 1, x + width, y + height, color);
        graphics.m_280509_(x, y, x + 1, y + height, color);
        graphics.m_280509_(x + width - 1, y, x + width, y + height, color);
    }

    /**
     * Layers a dark wash over the slot, then a darker 3 pixel strip down the left edge carrying a
     * 2 pixel accent bar with short ticks at top and bottom. It adds a small accent square on a
     * shadow in the bottom right corner and a faint light line on the bar. Later fills cover
     * earlier ones.
     */
    private void drawJunkBadge(GuiGraphics graphics, int x, int y, int color) {
        int shade = scaleAlpha(0xFF000000, 0.28F);
        int shadow = scaleAlpha(0xFF000000, 0.72F);
        int accent = scaleAlpha(color, 0.95F);
        int glint = scaleAlpha(0xFFFFFFFF, 0.20F);

        graphics.m_280509_(x, y, x + 16, y + 16, shade);
        graphics.m_280509_(x, y, x + 3, y + 16, shadow);
        graphics.m_280509_(x + 1, y + 1, x + 3, y + 15, accent);
        graphics.m_280509_(x + 3, y + 1, x + 8, y + 2, accent);
        graphics.m_280509_(x + 3, y + 14, x + 8, y + 15, accent);
        graphics.m_280509_(x + 12, y + 12, x + 15, y + 15, shadow);
        graphics.m_280509_(x + 13, y + 13, x + 15, y + 15, accent);
        graphics.m_280509_(x + 1, y + 1, x + 2, y + 15, glint);
    }

    /**
     * Same alpha scaling as the HUD renderer: 0xFF000000 at 0.28 gives 255 * 0.28 = 71.4, rounded
     * to 71, so 0x47000000.
     */
    private int scaleAlpha(int color, float scale) {
        int alpha = Math.max(0, Math.min(255, Math.round((color >>> 24) * scale)));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}

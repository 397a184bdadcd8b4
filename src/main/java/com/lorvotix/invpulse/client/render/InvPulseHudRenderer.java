/*
 * Draws up to two stacked HUD warnings, one for too few building blocks and one for a nearly full
 * inventory, each fading in and out. tick compares the analyzer's current snapshot with the
 * options and moves each fade value toward 1 or 0. render reads those fade values, so fading
 * advances on tick calls even while render returns early.
 */
package com.lorvotix.invpulse.client.render;

import com.lorvotix.invpulse.client.analysis.InventoryAnalyzer;
import com.lorvotix.invpulse.client.analysis.InventorySnapshot;
import com.lorvotix.invpulse.client.config.InvPulseConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public final class InvPulseHudRenderer {
    private final InventoryAnalyzer analyzer;
    /**
     * Fade levels kept within 0..1 by approach.
     */
    private float buildingWarningAlpha;
    private float inventoryPressureAlpha;

    public InvPulseHudRenderer(InventoryAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    public void tick() {
        Minecraft minecraft = Minecraft.m_91087_();
        InventorySnapshot snapshot = analyzer.snapshot();
        // With no player both targets are 0, so any visible warning fades out.
        boolean hasPlayer = minecraft.f_91074_ != null;
        boolean buildingWarning = hasPlayer
            && InvPulseConfig.get().buildingBlockWarningEnabled
            && snapshot.buildingBlockCount() < InvPulseConfig.get().minimumBuildingBlocks;
        boolean inventoryPressure = hasPlayer
            && InvPulseConfig.get().inventoryPressureEnabled
            && snapshot.freeSlots() <= 2;

        // At 0.08 per tick a warning takes 13 ticks to go from 0 to fully shown, with the last
        // step clamped at 1.
        buildingWarningAlpha = approach(buildingWarningAlpha, buildingWarning ? 1.0F : 0.0F, 0.08F);
        inventoryPressureAlpha = approach(inventoryPressureAlpha, inventoryPressure ? 1.0F : 0.0F, 0.08F);
    }

    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91066_.f_92062_ || minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            return;
        }

        // The first visible pill sits 62 pixels above the bottom. The inventory pill moves up 14
        // pixels when the building warning is also visible, matching the 14 pixel pill height.
        int y = screenHeight - 62;
        // Fades at or below 0.01 are skipped instead of being drawn almost invisible.
        if (buildingWarningAlpha > 0.01F) {
            Component message = Component.m_237115_("hud.invpulse.low_building_blocks");
            drawCenteredPill(graphics, minecraft.f_91062_, message, screenWidth / 2, y, InvPulseConfig.get().warningColor, buildingWarningAlpha);
            y -= 14;
        }

        if (inventoryPressureAlpha > 0.01F) {
            Component message = Component.m_237110_("hud.invpulse.inventory_full", analyzer.snapshot().freeSlots());
            // Uses a fixed red rather than a configured colour.
            drawCenteredPill(graphics, minecraft.f_91062_, message, screenWidth / 2, y, 0xFFFF7777, inventoryPressureAlpha);
        }
    }

    private void drawCenteredPill(GuiGraphics graphics, Font font, Component message, int centerX, int y, int color, float alpha) {
        int textWidth = font.m_92852_(message);
        int x = centerX - textWidth / 2;
        int background = scaledAlpha(0xAA101010, alpha);
        int foreground = scaledAlpha(color, alpha);
        // The box reaches 6 pixels past the text on each side, 3 above and 11 below y, so it is 14
        // pixels tall.
        graphics.m_280509_(x - 6, y - 3, x + textWidth + 6, y + 11, background);
        graphics.m_280614_(font, message, x, y, foreground, true);
    }

    /**
     * Scales the colour's own alpha: the background 0xAA101010 at 0.5 gives 170 * 0.5 = 85, so
     * 0x55101010. The clamp keeps the result within 0..255.
     */
    private int scaledAlpha(int color, float alpha) {
        int originalAlpha = color >>> 24;
        int scaledAlpha = Math.max(0, Math.min(255, Math.round(originalAlpha * alpha)));
        return (color & 0x00FFFFFF) | (scaledAlpha << 24);
    }

    /**
     * Moves current by at most step toward target without overshooting, so 0.96 toward 1 gives 1,
     * not 1.04.
     */
    private float approach(float current, float target, float step) {
        if (current < target) {
            return Math.min(target, current + step);
        }
        if (current > target) {
            return Math.max(target, current - step);
        }
        return current;
    }
}

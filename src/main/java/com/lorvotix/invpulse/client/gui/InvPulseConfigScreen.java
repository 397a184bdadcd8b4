/*
 * A settings screen that lays out paired toggle and colour buttons in a 352 by 244 pixel panel,
 * plus the building block slider and a done button. Every button reads and writes the shared
 * options through InvPulseConfig.get lambdas and saves after each click, so changes persist before
 * the screen closes. Closing saves once more and passes the parent screen to f_96541_. Colour
 * buttons cycle a fixed palette per option, matching on RGB only, and render draws the panel and a
 * live free slot count from the analyzer before calling the superclass.
 */
package com.lorvotix.invpulse.client.gui;

import com.lorvotix.invpulse.client.InvPulseClient;
import com.lorvotix.invpulse.client.config.InvPulseConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class InvPulseConfigScreen extends Screen {
    /**
     * The alpha byte of each palette matches the one sanitize forces for the same option, so a
     * palette value survives a save and load unchanged.
     */
    private static final int[] DUPLICATE_COLORS = {
        0xE6FFD94A, 0xE66EE7FF, 0xE6A6FF70, 0xE6FF8AD8
    };
    private static final int[] JUNK_COLORS = {
        0xB0707070, 0xB04C5565, 0xB08A6F4D, 0xB0675A75
    };
    private static final int[] WARNING_COLORS = {
        0xFFFFD64A, 0xFFFF9F43, 0xFFFF7777, 0xFF7DFFB2
    };
    private final Screen parent;

    public InvPulseConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.invpulse.config"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // The panel is 352 wide and centred, with its top kept at least 24 pixels down on short
        // windows. render repeats this arithmetic so the drawn panel and the widgets line up.
        int panelX = this.f_96543_ / 2 - 176;
        int panelY = Math.max(24, this.f_96544_ / 2 - 124);
        int left = panelX + 18;
        // Columns 162 apart fit 150 pixel buttons: the left spans 18..168 and the right 180..330
        // inside the panel.
        int right = panelX + 180;
        int y = panelY + 38;

        m_142416_(toggleButton(left, y, "config.invpulse.duplicates",
            () -> InvPulseConfig.get().duplicateHighlightsEnabled,
            value -> InvPulseConfig.get().duplicateHighlightsEnabled = value));
        m_142416_(colorButton(right, y, "config.invpulse.duplicate_color",
            DUPLICATE_COLORS,
            () -> InvPulseConfig.get().duplicateColor,
            value -> InvPulseConfig.get().duplicateColor = value));
        y += 24;

        m_142416_(toggleButton(left, y, "config.invpulse.building_warning",
            () -> InvPulseConfig.get().buildingBlockWarningEnabled,
            value -> InvPulseConfig.get().buildingBlockWarningEnabled = value));
        m_142416_(colorButton(right, y, "config.invpulse.warning_color",
            WARNING_COLORS,
            () -> InvPulseConfig.get().warningColor,
            value -> InvPulseConfig.get().warningColor = value));
        y += 24;

        m_142416_(toggleButton(left, y, "config.invpulse.junk_markers",
            () -> InvPulseConfig.get().junkMarkersEnabled,
            value -> InvPulseConfig.get().junkMarkersEnabled = value));
        m_142416_(colorButton(right, y, "config.invpulse.junk_color",
            JUNK_COLORS,
            () -> InvPulseConfig.get().junkColor,
            value -> InvPulseConfig.get().junkColor = value));
        y += 24;

        m_142416_(toggleButton(left, y, "config.invpulse.tooltips",
            () -> InvPulseConfig.get().tooltipsEnabled,
            value -> InvPulseConfig.get().tooltipsEnabled = value));
        m_142416_(toggleButton(right, y, "config.invpulse.inventory_pressure",
            () -> InvPulseConfig.get().inventoryPressureEnabled,
            value -> InvPulseConfig.get().inventoryPressureEnabled = value));
        y += 24;

        m_142416_(toggleButton(left, y, "config.invpulse.sorting",
            () -> InvPulseConfig.get().sortingEnabled,
            value -> InvPulseConfig.get().sortingEnabled = value));
        // A larger gap comes before the slider, which at 316 wide spans both columns and ends at
        // 334 within the 352 panel.
        y += 32;

        m_142416_(new BuildingBlocksSlider(left, y, 316, 20));

        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> m_7379_())
            .m_252987_(this.f_96543_ / 2 - 100, panelY + 210, 200, 20)
            .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        int panelX = this.f_96543_ / 2 - 176;
        int panelY = Math.max(24, this.f_96544_ / 2 - 124);

        // Panel body, a one pixel light line near the top and a dark line near the bottom. The
        // slider ends at panelY + 186, so the free slot text at panelY + 190 sits between it and
        // the done button at panelY + 210.
        graphics.m_280509_(panelX, panelY, panelX + 352, panelY + 244, 0xC0101010);
        graphics.m_280509_(panelX + 1, panelY + 1, panelX + 351, panelY + 2, 0x55FFFFFF);
        graphics.m_280509_(panelX + 1, panelY + 242, panelX + 351, panelY + 243, 0x66000000);
        graphics.m_280653_(f_96547_, this.f_96539_, this.f_96543_ / 2, panelY + 12, 0xFFFFFF);
        graphics.m_280653_(
            f_96547_,
            Component.m_237110_("config.invpulse.free_slots", InvPulseClient.ANALYZER.snapshot().freeSlots()),
            this.f_96543_ / 2,
            panelY + 190,
            0xA0A0A0
        );
        // Called last so whatever the superclass draws goes over the panel rather than under it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Saves whether the done button or another caller triggered the close. The parent is only
        // passed on when f_96541_ is non-null.
        InvPulseConfig.save();
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(parent);
        }
    }

    private Button toggleButton(
        int x,
        int y,
        String translationKey,
        Supplier<Boolean> getter,
        Consumer<Boolean> setter
    ) {
        // The message is built from the value at construction. Each click flips the stored flag,
        // saves, and rebuilds the message from a fresh read, so it shows what was actually stored.
        return Button.m_253074_(toggleMessage(translationKey, getter.get()), button -> {
                setter.accept(!getter.get());
                InvPulseConfig.save();
                button.m_93666_(toggleMessage(translationKey, getter.get()));
            })
            .m_252987_(x, y, 150, 20)
            .m_253136_();
    }

    private Component toggleMessage(String translationKey, boolean enabled) {
        return Component.m_237115_(translationKey)
            .m_130946_(": ")
            .m_7220_(Component.m_237115_(enabled ? "options.on" : "options.off"));
    }

    private Button colorButton(
        int x,
        int y,
        String translationKey,
        int[] palette,
        Supplier<Integer> getter,
        Consumer<Integer> setter
    ) {
        return Button.m_253074_(colorMessage(translationKey, getter.get()), button -> {
                // Same flow as toggleButton, except the new value is the palette entry after the
                // current one.
                setter.accept(nextColor(palette, getter.get()));
                InvPulseConfig.save();
                button.m_93666_(colorMessage(translationKey, getter.get()));
            })
            .m_252987_(x, y, 150, 20)
            .m_253136_();
    }

    private Component colorMessage(String translationKey, int color) {
        return Component.m_237115_(translationKey)
            .m_130946_(": ")
            .m_7220_(Component.m_237115_(colorName(color)));
    }

    /**
     * Compares only RGB, so an alpha difference doesn't stop a match. In the junk palette
     * 0xB08A6F4D is index 2 and yields 0xB0675A75, and the last entry wraps to index 0. A colour
     * found in no entry, such as one edited into the file, restarts at palette[0].
     */
    private int nextColor(int[] palette, int current) {
        int normalized = current & 0x00FFFFFF;
        for (int i = 0; i < palette.length; i++) {
            if ((palette[i] & 0x00FFFFFF) == normalized) {
                return palette[(i + 1) % palette.length];
            }
        }
        return palette[0];
    }

    /**
     * Maps RGB to a translation key. Entries from different palettes share names, so yellow covers
     * both the duplicate and the warning yellow, and any RGB not listed falls back to the custom
     * key.
     */
    private String colorName(int color) {
        int normalized = color & 0x00FFFFFF;
        if (normalized == 0xFFD94A || normalized == 0xFFD64A) return "color.invpulse.yellow";
        if (normalized == 0x6EE7FF) return "color.invpulse.cyan";
        if (normalized == 0xA6FF70 || normalized == 0x7DFFB2) return "color.invpulse.green";
        if (normalized == 0x8A6F4D || normalized == 0xFF9F43) return "color.invpulse.orange";
        if (normalized == 0xFF8AD8 || normalized == 0x675A75) return "color.invpulse.pink";
        if (normalized == 0xFF7777) return "color.invpulse.red";
        if (normalized == 0x707070) return "color.invpulse.gray";
        if (normalized == 0x4C5565) return "color.invpulse.slate";
        return "color.invpulse.custom";
    }
}

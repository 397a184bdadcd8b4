/*
 * Wires the client side together: init loads the config, adds key and overlay registration
 * listeners to the mod bus, subscribes ClientForgeEvents on the Forge bus and installs the config
 * screen factory. The analyzer, renderers and sorter are static singletons, and both renderers are
 * built around the one analyzer, so HUD, slot overlay and tooltips read the same snapshot. At the
 * end of each client tick the analyzer is refreshed, then the sorter and HUD advance, and presses
 * of the config key are drained. Render, screen-init and tooltip events then read that state, so
 * init has to run before the mod bus posts its registration events.
 */
package com.lorvotix.invpulse.client;

import com.lorvotix.invpulse.client.analysis.InventoryAnalyzer;
import com.lorvotix.invpulse.client.config.InvPulseConfig;
import com.lorvotix.invpulse.client.gui.InvPulseConfigScreen;
import com.lorvotix.invpulse.client.render.InvPulseHudRenderer;
import com.lorvotix.invpulse.client.render.InventorySlotOverlayRenderer;
import com.lorvotix.invpulse.client.sort.InventorySorter;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Either;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class InvPulseClient {

    /**
     * Shared by the HUD renderer, the slot renderer and the tooltip handler, so all three report
     * flags from the same cached snapshot.
     */
    public static final InventoryAnalyzer ANALYZER = new InventoryAnalyzer();
    public static final InvPulseHudRenderer HUD_RENDERER = new InvPulseHudRenderer(ANALYZER);
    public static final InventorySlotOverlayRenderer SLOT_RENDERER = new InventorySlotOverlayRenderer(ANALYZER);
    public static final InventorySorter SORTER = new InventorySorter();

    private static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.invpulse.open_config",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            80, // P
            "key.categories.invpulse"
    );

    private InvPulseClient() {
    }

    public static void init() {
        InvPulseConfig.load();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(InvPulseClient::registerKeys);
        modBus.addListener(InvPulseClient::registerOverlays);
        MinecraftForge.EVENT_BUS.register(new ClientForgeEvents());
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new InvPulseConfigScreen(parent))
        );
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CONFIG);
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above the hotbar layer under the id "building_warning", so the HUD draws
        // after the hotbar and on top of it.
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "building_warning", HUD_RENDERER::render);
    }

    private static final class ClientForgeEvents {

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent is posted at both START and END of a tick; without this check the
            // analyzer countdown, sorter and HUD would advance twice per tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft minecraft = Minecraft.m_91087_();
            // With no player the inventory analysis is skipped, but the sorter and HUD still tick
            // every time.
            if (minecraft.f_91074_ != null) {
                ANALYZER.tick(minecraft.f_91074_);
            }
            SORTER.tick(minecraft);
            HUD_RENDERER.tick();

            // Loops until the mapping reports no pending press, so queued presses are used up in
            // the tick they arrive; the screen in minecraft.f_91080_ is passed as the new screen's
            // parent.
            while (OPEN_CONFIG.m_90859_()) {
                minecraft.m_91152_(new InvPulseConfigScreen(minecraft.f_91080_));
            }
        }

        @SubscribeEvent
        public void onContainerForeground(ContainerScreenEvent.Render.Foreground event) {
            SLOT_RENDERER.render(event);
            SORTER.renderAnimations(event);
        }

        @SubscribeEvent
        public void onScreenInit(ScreenEvent.Init.Post event) {
            SORTER.addSortButton(event);
        }

        @SubscribeEvent
        public void onTooltipGather(RenderTooltipEvent.GatherComponents event) {
            // Matching is done against flagged stacks from the last snapshot, not by slot, so a
            // hovered stack in any container gets the line when an equal stack is flagged in the
            // player's inventory; a stack may get both lines, merge hint first.
            if (InvPulseConfig.get().tooltipsEnabled && ANALYZER.isDuplicateStack(event.getItemStack())) {
                event.getTooltipElements().add(Either.left(Component.m_237115_("tooltip.invpulse.can_merge")
                        .m_130940_(ChatFormatting.YELLOW)));
            }

            if (InvPulseConfig.get().tooltipsEnabled && ANALYZER.isJunkStack(event.getItemStack())) {
                event.getTooltipElements().add(Either.left(Component.m_237115_("tooltip.invpulse.junk")
                        .m_130940_(ChatFormatting.GRAY)));
            }
        }
    }
}

/*
 * Helpers drive the stub client the way a player would: they put stacks in inventory slots, read
 * slots back as strings, run ticks, click the first widget whose label starts with some text, and
 * render into a Frame that keeps what was drawn as strings. The per-test reset closes any screen,
 * clears f_92062_ and swaps in a fresh player and game mode before the config is reloaded.
 */
package com.lorvotix.invpulse;

import com.lorvotix.invpulse.client.config.InvPulseConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;

// The game, loaded once with the mod as the start loads it; each test gets a new player and the default config
abstract class ClientTest {
    static final Minecraft MC = Main.load();
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("invpulse-client.json");
    Player player;

    @BeforeEach
    void newPlayer() throws IOException {
        // Runs the previous screen's removed hook so no screen carries over into this test.
        MC.m_91152_(null);
        MC.f_91066_.f_92062_ = false;
        MC.f_91074_ = player = new Player();
        MC.f_91072_ = new MultiPlayerGameMode();
        // Rewrites the file as an empty object and reloads it, replacing any settings an earlier
        // test changed in memory.
        loadConfig("{}");
    }

    static void loadConfig(String json) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
        InvPulseConfig.load();
    }

    void give(int slot, Item item, int count) {
        player.m_150109_().setItem(slot, new ItemStack(item, count));
    }

    List<String> slots(int... slots) {
        return IntStream.of(slots).mapToObj(slot -> player.m_150109_().m_8020_(slot).toString()).toList();
    }

    static void tick(int count) {
        for (int i = 0; i < count; i++) {
            MC.tick();
        }
    }

    static AbstractWidget click(String label) {
        AbstractWidget widget = MC.f_91080_.children().stream()
            .filter(candidate -> candidate.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        // One pixel inside the top-left corner counts as inside the widget's bounds.
        MC.click(widget.m_252754_() + 1, widget.m_252907_() + 1);
        return widget;
    }

    static Frame render(int mouseX, int mouseY) {
        Frame frame = new Frame();
        MC.render(frame, mouseX, mouseY);
        return frame;
    }

    // Records what is drawn: fills as "x,y,argb", texts with their own colour, items as "id@x,y"
    static final class Frame extends GuiGraphics {
        final Set<String> fills = new HashSet<>();
        final List<String> texts = new ArrayList<>();
        final Set<String> items = new HashSet<>();

        Frame() {
            super(MC.width, MC.height);
        }

        @Override
        public void m_280509_(int x1, int y1, int x2, int y2, int color) {
            // Only the top-left corner and colour are kept, as in "7,83,e66ee7ff"; the size is
            // dropped and equal fills collapse in the set.
            fills.add(x1 + "," + y1 + "," + Integer.toHexString(color));
        }

        @Override
        public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
            // A text with its own colour is stored as "Junk#aaaaaa"; the colour argument of the
            // call is not recorded.
            texts.add(text.getString() + (text.getColor() == null ? "" : "#" + Integer.toHexString(text.getColor())));
        }

        @Override
        public void m_280480_(ItemStack stack, int x, int y) {
            if (!stack.m_41619_()) {
                items.add(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path() + "@" + x + "," + y);
            }
        }
    }
}

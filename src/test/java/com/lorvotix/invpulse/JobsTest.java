/*
 * Each test drives one player-facing job through the stub client: it places stacks, advances ticks
 * so the five-tick analysis or the paced sort can run, then renders a frame, reads slots or the
 * config file and compares exact strings and colours.
 */
package com.lorvotix.invpulse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvotix.invpulse.client.InvPulseClient;
import com.lorvotix.invpulse.client.analysis.InventorySnapshot;
import com.lorvotix.invpulse.client.config.InvPulseConfig;
import com.lorvotix.invpulse.client.gui.InvPulseConfigScreen;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;

class JobsTest extends ClientTest {

    @Test
    void startRegistersTheKeyTheOverlayAndTheModsListScreen() {
        // Start-up registers exactly one key mapping, on key code 80, and exactly one HUD overlay.
        assertEquals(List.of(80), MC.f_91066_.keyMappings.stream().map(key -> key.keyCode).toList());
        assertEquals(1, MC.gui.overlays.size());
        Screen parent = new InventoryScreen(player);
        // Builds the screen through the factory the mod gives the mods list; Done must return to
        // that same parent object.
        MC.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
            .orElseThrow().screenFunction().apply(MC, parent));
        assertTrue(MC.f_91080_ instanceof InvPulseConfigScreen);
        click("Done");
        assertSame(parent, MC.f_91080_);
    }

    @Test
    void analysisRunsEveryFifthTick() {
        give(0, Items.f_42594_, 30);
        give(1, Items.f_42594_, 30);
        give(2, Items.f_42583_, 1);
        give(3, Items.f_42329_, 20);
        InventorySnapshot before = InvPulseClient.ANALYZER.snapshot();
        // Ticks until a new snapshot object appears, at most five times, so the checks below start
        // just after an analysis wherever the cycle stood after earlier tests.
        for (int i = 0; i < 5 && InvPulseClient.ANALYZER.snapshot() == before; i++) {
            MC.tick();
        }
        InventorySnapshot snapshot = InvPulseClient.ANALYZER.snapshot();
        // 30 + 30 + 20 from slots 0, 1 and 3; the stack in slot 2 adds nothing.
        assertEquals(80, snapshot.buildingBlockCount());
        assertEquals(32, snapshot.freeSlots());
        assertTrue(snapshot.slot(0).duplicate() && snapshot.slot(1).duplicate() && !snapshot.slot(0).junk());
        assertTrue(snapshot.slot(2).junk() && !snapshot.slot(2).duplicate());
        assertNull(snapshot.slot(3));

        give(4, Items.f_42329_, 1);
        tick(4);
        // Slot 4 changed, yet four ticks later the snapshot object is the same one; only the fifth
        // tick analyses again.
        assertSame(snapshot, InvPulseClient.ANALYZER.snapshot());
        tick(1);
        assertEquals(31, InvPulseClient.ANALYZER.snapshot().freeSlots());
    }

    @Test
    void containerSlotsShowTheDuplicateGlowAndJunkBadge() {
        InvPulseConfig.get().duplicateColor = 0xE66EE7FF;
        give(9, Items.f_42594_, 5);
        give(10, Items.f_42594_, 5);
        give(11, Items.f_42500_, 1);
        give(12, Items.f_42415_, 1);
        tick(5);
        MC.m_91152_(new InventoryScreen(player));
        // slots 9..12 are drawn at x 8, 26, 44, 62 and y 84
        Frame frame = render(0, 0);
        // Glows start one pixel up-left of each duplicate slot (8,84 gives 7,83), the junk badge
        // one pixel down-right of slot 11 (44,84 gives 45,85).
        assertTrue(frame.fills.containsAll(List.of("7,83,e66ee7ff", "25,83,e66ee7ff", "45,85,a7707070")));
        // The single stack in slot 11 gets no glow, and slot 12 gets no badge.
        assertFalse(frame.fills.contains("43,83,e66ee7ff") || frame.fills.contains("63,85,a7707070"));

        InvPulseConfig.get().duplicateHighlightsEnabled = false;
        InvPulseConfig.get().junkMarkersEnabled = false;
        frame = render(0, 0);
        assertFalse(frame.fills.contains("7,83,e66ee7ff") || frame.fills.contains("45,85,a7707070"));
    }

    @Test
    void tooltipsTellMergeableAndJunkStacks() {
        give(9, Items.f_42583_, 5);
        give(10, Items.f_42583_, 5);
        tick(5);
        InventoryScreen screen = new InventoryScreen(player);
        MC.m_91152_(screen);
        // 16,92 past the screen's origin falls inside slot 9, drawn at 8,84.
        int mouseX = screen.getGuiLeft() + 16;
        int mouseY = screen.getGuiTop() + 92;
        // The name comes first, then the merge line in yellow and the junk line in gray, each
        // carrying its own colour.
        assertEquals(List.of("rotten_flesh", "Can merge#ffff55", "Junk#aaaaaa"), render(mouseX, mouseY).texts);

        InvPulseConfig.get().tooltipsEnabled = false;
        assertEquals(List.of("rotten_flesh"), render(mouseX, mouseY).texts);
    }

    @Test
    void hudWarnsOfFewBuildingBlocksAndAFullInventory() {
        // 63 is one under the default minimum of 64, and slots 0 to 33 in use leave 2 free.
        give(0, Items.f_42594_, 63);
        IntStream.range(1, 34).forEach(slot -> give(slot, Items.f_42415_, 1));
        tick(20);
        assertEquals(List.of("Low on building blocks", "Inventory nearly full: 2 free slots"), render(0, 0).texts);

        // Setting f_92062_ hides the HUD, and so does having no player.
        MC.f_91066_.f_92062_ = true;
        assertEquals(List.of(), render(0, 0).texts);
        MC.f_91066_.f_92062_ = false;
        MC.f_91074_ = null;
        assertEquals(List.of(), render(0, 0).texts);
    }

    @Test
    void sortButtonMergesThenSortsByCategory() {
        give(0, Items.f_42500_, 2);
        give(1, Items.f_42415_, 1);
        give(2, Items.f_42000_, 4);
        give(3, Items.f_42329_, 8);
        give(4, Items.f_42406_, 3);
        give(5, Items.f_42383_, 1);
        // 60 + 10 cobblestone across slots 9 and 20 becomes stacks of 64 and 6.
        give(9, Items.f_42594_, 60);
        give(20, Items.f_42594_, 10);
        MC.m_91152_(new InventoryScreen(player));
        click("Sort");
        tick(100);
        // Hotbar stacks from slots 0 to 5 move into the main slots, which end in category order
        // with slot 17 empty.
        List<String> expected = List.of("1 minecraft:iron_sword", "3 minecraft:bread", "64 minecraft:cobblestone",
            "6 minecraft:cobblestone", "8 minecraft:dirt", "4 minecraft:torch", "1 minecraft:diamond", "2 minecraft:bone", "-");
        assertEquals(expected, slots(IntStream.range(9, 18).toArray()));
    }

    @Test
    void configScreenOpensWithPSavesEachChangeAndReturns() throws Exception {
        Screen inventory = new InventoryScreen(player);
        MC.m_91152_(inventory);
        // The key press is only queued; the screen opens on the next tick.
        MC.pressKey(80);
        tick(1);
        assertTrue(MC.f_91080_ instanceof InvPulseConfigScreen);
        assertTrue(render(0, 0).texts.containsAll(List.of("InvPulse Settings", "Minimum building blocks: 64", "Sort button: ON")));

        // The click toggles, relabels and saves the file at once, before Done is pressed.
        assertEquals("Sort button: OFF", click("Sort button").getMessage().getString());
        assertFalse(InvPulseConfig.get().sortingEnabled);
        assertTrue(Files.readString(CONFIG).contains("\"sortingEnabled\": false"));
        click("Done");
        assertSame(inventory, MC.f_91080_);
    }

    @Test
    void configFileIsWrittenWhenMissingAndSanitizedWhenRead() throws Exception {
        Files.delete(CONFIG);
        InvPulseConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"minimumBuildingBlocks\": 64"));

        // 5000 is clamped to 512; 1193046 is 0x123456 without an alpha byte and reads back as
        // 0xE6123456.
        loadConfig("{\"minimumBuildingBlocks\": 5000, \"duplicateColor\": 1193046}");
        assertEquals(512, InvPulseConfig.get().minimumBuildingBlocks);
        assertEquals(0xE6123456, InvPulseConfig.get().duplicateColor);
        // 3 is raised to the 16 minimum, and after the unparsable JSON that follows the value
        // still reads 16.
        loadConfig("{\"minimumBuildingBlocks\": 3}");
        assertEquals(16, InvPulseConfig.get().minimumBuildingBlocks);
        loadConfig("{\"minimumBuildingBlocks\": \"many\"");
        assertEquals(16, InvPulseConfig.get().minimumBuildingBlocks);
    }
}

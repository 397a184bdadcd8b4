/*
 * Checks the rules under each feature: which stacks the duplicate detector flags, which items are
 * junk or building blocks, how sorting moves stacks (click types, pacing, hotbar and chest
 * handling, cancellation on close, the slide animation), when HUD warnings appear and fade, and
 * how the config screen's colour buttons and slider set values. recordClicks logs each slot click
 * the sort sends through the game mode.
 */
package com.lorvotix.invpulse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvotix.invpulse.client.analysis.BuildingBlockClassifier;
import com.lorvotix.invpulse.client.analysis.DuplicateDetector;
import com.lorvotix.invpulse.client.analysis.JunkClassifier;
import com.lorvotix.invpulse.client.config.InvPulseConfig;
import com.lorvotix.invpulse.client.gui.InvPulseConfigScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class RulesTest extends ClientTest {

    @Test
    void duplicatesAreStacksOfOneItemAndTagThatFitInFewerSlots() {
        ItemStack tagged = new ItemStack(Items.f_42594_, 10);
        tagged.setTag(new CompoundTag());
        tagged.m_41783_().putString("name", "Spare");
        List<ItemStack> stacks = List.of(new ItemStack(Items.f_42594_, 64), new ItemStack(Items.f_42594_, 1), tagged,
            new ItemStack(Items.f_42329_, 30), new ItemStack(Items.f_42329_, 30),
            new ItemStack(Items.f_42521_, 10), new ItemStack(Items.f_42521_, 10),
            new ItemStack(Items.f_42383_, 1), new ItemStack(Items.f_42383_, 1), ItemStack.f_41583_, ItemStack.f_41583_);
        // Only 3 and 4: 64 and 1 need two slots anyway, the tagged 10 groups apart from the
        // untagged stacks, empty stacks are skipped, and the pairs in slots 5 to 8 are not
        // flagged.
        assertEquals(Set.of(3, 4), new DuplicateDetector().findMergeableDuplicateSlots(stacks));
    }

    @Test
    void junkIsTheBaseListAndSpareWoodenTools() {
        JunkClassifier junk = new JunkClassifier();
        ItemStack woodenSword = new ItemStack(Items.f_42420_, 1);
        ItemStack stoneSword = new ItemStack(Items.f_42425_, 1);
        // With no other stacks given, f_42500_ is junk and f_42415_ is not.
        assertTrue(junk.isJunk(new ItemStack(Items.f_42500_, 1), List.of()));
        assertFalse(junk.isJunk(new ItemStack(Items.f_42415_, 1), List.of()));
        // The wooden sword stays beside an f_42427_ but is junk beside a stone sword or a copy of
        // itself; the stone sword is not junk.
        assertFalse(junk.isJunk(woodenSword, List.of(woodenSword, new ItemStack(Items.f_42427_, 1))));
        assertTrue(junk.isJunk(woodenSword, List.of(woodenSword, stoneSword)));
        assertFalse(junk.isJunk(stoneSword, List.of(woodenSword, stoneSword)));
        assertTrue(junk.isJunk(woodenSword, List.of(woodenSword, woodenSword.m_41777_())));
    }

    @Test
    void buildingBlocksAreTaggedOrSolidFullBlocks() {
        BuildingBlockClassifier classifier = new BuildingBlockClassifier();
        for (TagKey<Block> tag : List.of(BlockTags.f_13090_, BlockTags.f_144274_, BlockTags.f_13061_)) {
            // Any one of the three tags is enough, with all five flags false and MODEL shape.
            assertTrue(classifier.isBuildingBlock(block(new BlockState(false, false, false, false, false, RenderShape.MODEL, tag))));
        }
        // Untagged, flags four and five set with MODEL shape still count.
        assertTrue(classifier.isBuildingBlock(block(new BlockState(false, false, false, true, true, RenderShape.MODEL))));
        // The first or second flag with INVISIBLE shape, or the third flag, rejects even a tagged
        // block.
        assertFalse(classifier.isBuildingBlock(block(new BlockState(true, false, false, false, false, RenderShape.INVISIBLE, BlockTags.f_144274_))));
        assertFalse(classifier.isBuildingBlock(block(new BlockState(false, true, false, false, false, RenderShape.INVISIBLE, BlockTags.f_144274_))));
        assertFalse(classifier.isBuildingBlock(block(new BlockState(false, false, true, true, true, RenderShape.MODEL, BlockTags.f_13090_))));
        // Untagged, flag four alone or ENTITYBLOCK_ANIMATED shape fails, and so do the two plain
        // items below.
        assertFalse(classifier.isBuildingBlock(block(new BlockState(false, false, false, true, false, RenderShape.MODEL))));
        assertFalse(classifier.isBuildingBlock(block(new BlockState(false, false, false, true, true, RenderShape.ENTITYBLOCK_ANIMATED))));
        assertFalse(classifier.isBuildingBlock(new ItemStack(Items.f_42000_, 1)));
        assertFalse(classifier.isBuildingBlock(new ItemStack(Items.f_42415_, 1)));
    }

    private static ItemStack block(BlockState state) {
        return new ItemStack(new BlockItem(new Block(state)), 1);
    }

    @Test
    void inventorySortSwapsThroughTheHotbarEveryThirdTickAndLeavesArmourAlone() {
        // Installed before the sort so every click it sends is logged.
        List<ClickType> clicks = recordClicks();
        give(0, Items.f_42415_, 1);
        give(1, Items.f_42406_, 1);
        give(9, Items.f_42500_, 1);
        give(10, Items.f_42383_, 1);
        give(36, Items.f_42500_, 1);
        give(40, Items.f_42415_, 1);
        MC.m_91152_(new InventoryScreen(player));
        click("Sort");
        tick(1);
        // The first tick sends some clicks and the next two send none, so steps run on every third
        // tick.
        int firstSequence = clicks.size();
        tick(2);
        assertEquals(firstSequence, clicks.size());
        tick(30);
        // The two hotbar stacks join the main slots in category order, leaving slot 13 empty.
        assertEquals(List.of("1 minecraft:iron_sword", "1 minecraft:bread", "1 minecraft:diamond", "1 minecraft:bone", "-"),
            slots(9, 10, 11, 12, 13));
        // Hotbar slots 0 and 8 end empty, while slots 36 and 40 keep their stacks.
        assertEquals(List.of("-", "-", "1 minecraft:bone", "1 minecraft:diamond"), slots(0, 8, 36, 40));
        // The player inventory is sorted with SWAP clicks only.
        assertEquals(Set.of(ClickType.SWAP), Set.copyOf(clicks));
    }

    @Test
    void hotbarStacksSwapThroughAMainSlot() {
        IntStream.range(9, 36).forEach(slot -> give(slot, Items.f_42383_, 1));
        give(0, Items.f_42500_, 1);
        give(1, Items.f_42406_, 1);
        MC.m_91152_(new InventoryScreen(player));
        click("Sort");
        // Every main slot holds the sword, yet the two hotbar stacks trade places through a main
        // slot that ends holding the sword again.
        tick(10);
        assertEquals(List.of("1 minecraft:bread", "1 minecraft:bone"), slots(0, 1));
        assertEquals(Set.of("1 minecraft:iron_sword"), Set.copyOf(slots(IntStream.range(9, 36).toArray())));
    }

    @Test
    void chestSortSwapsWithPickupClicksAndIsDroppedWhenTheChestCloses() {
        List<ClickType> clicks = recordClicks();
        ChestMenu chest = new ChestMenu(1, player.m_150109_(), 3);
        chest.chest.setItem(0, new ItemStack(Items.f_42500_, 1));
        chest.chest.setItem(5, new ItemStack(Items.f_42383_, 1));
        give(9, Items.f_42500_, 1);
        open(chest);
        click("Sort");
        // Closing the chest before the first tick drops the sort: after reopening and 30 ticks not
        // one click was sent.
        MC.m_91152_(null);
        tick(1);
        open(chest);
        tick(30);
        assertEquals(List.of(), clicks);

        click("Sort");
        tick(30);
        // Only the chest is sorted, with PICKUP clicks; the player's bone in slot 9 stays where it
        // was.
        assertEquals("1 minecraft:iron_sword", chest.chest.m_8020_(0).toString());
        assertEquals("1 minecraft:bone", chest.chest.m_8020_(1).toString());
        assertEquals("1 minecraft:bone", player.m_150109_().m_8020_(9).toString());
        assertEquals(Set.of(ClickType.PICKUP), Set.copyOf(clicks));
    }

    private void open(ChestMenu chest) {
        player.f_36096_ = chest;
        MC.m_91152_(new ContainerScreen(chest, Component.literal("Chest")));
    }

    @Test
    void noSortButtonInCreativeOrWithSortingOff() {
        MC.m_91152_(new CreativeModeInventoryScreen(player));
        // Neither screen gets any widget, so there is no Sort button.
        assertTrue(MC.f_91080_.children().isEmpty());
        InvPulseConfig.get().sortingEnabled = false;
        MC.m_91152_(new InventoryScreen(player));
        assertTrue(MC.f_91080_.children().isEmpty());
    }

    @Test
    void sortedItemsSlideFromTheSlotTheyLeft() {
        give(9, Items.f_42500_, 1);
        give(10, Items.f_42383_, 1);
        MC.m_91152_(new InventoryScreen(player));
        click("Sort");
        tick(1);
        // the bone moves from slot 9 (x 8) to slot 10 (x 26): it is drawn on its way, nearer its start
        assertTrue(render(0, 0).items.stream()
            .anyMatch(item -> item.startsWith("bone@") && item.endsWith(",84") && Integer.parseInt(item.substring(5, item.indexOf(','))) < 17));
    }

    @Test
    void hudWarningsFollowTheirThresholdsAndFadeOut() {
        give(0, Items.f_42594_, 64);
        IntStream.range(1, 33).forEach(slot -> give(slot, Items.f_42415_, 1));
        tick(20);
        // 64 blocks meet the default minimum and slots 0 to 32 leave 3 free, so no warning shows.
        assertEquals(List.of(), render(0, 0).texts);

        // A minimum of 80 and slot 33 filled, leaving 2 free, bring both warnings within 15 ticks.
        InvPulseConfig.get().minimumBuildingBlocks = 80;
        give(33, Items.f_42415_, 1);
        tick(15);
        List<String> warnings = List.of("Low on building blocks", "Inventory nearly full: 2 free slots");
        assertEquals(warnings, render(0, 0).texts);
        // With both conditions cleared, the warnings still show 5 ticks later and are gone 15
        // ticks after that.
        InvPulseConfig.get().minimumBuildingBlocks = 64;
        player.m_150109_().setItem(33, ItemStack.f_41583_);
        tick(5);
        assertEquals(warnings.size(), render(0, 0).texts.size());
        tick(15);
        assertEquals(List.of(), render(0, 0).texts);
    }

    @Test
    void colourButtonsCycleTheirPalettesAndTheSliderStepsBy16() {
        // Not a junk palette entry, so the button reads Custom.
        InvPulseConfig.get().junkColor = 0xB0123456;
        MC.m_91152_(new InvPulseConfigScreen(null));
        assertEquals("Warning color: Orange", click("Warning color: Yellow").getMessage().getString());
        assertEquals(0xFFFF9F43, InvPulseConfig.get().warningColor);
        // Four clicks in all return to the starting Yellow value.
        IntStream.range(0, 3).forEach(i -> click("Warning color"));
        assertEquals(0xFFFFD64A, InvPulseConfig.get().warningColor);
        // Clicking a Custom colour moves it to the palette's Gray entry.
        assertEquals("Junk color: Gray", click("Junk color: Custom").getMessage().getString());

        // x+1 lies left of the slider's 4-pixel inset, so the position clamps to 0 and the value
        // to the 16 minimum.
        AbstractWidget slider = click("Minimum building blocks");
        assertEquals(16, InvPulseConfig.get().minimumBuildingBlocks);
        MC.click(slider.m_252754_() + 158, slider.m_252907_() + 1);
        // Values step by 16 over 16 to 512, so 272 is 16 + 16 × 16; x+315 clamps to the top, 512.
        assertEquals("Minimum building blocks: 272", slider.getMessage().getString());
        MC.click(slider.m_252754_() + 315, slider.m_252907_() + 1);
        assertEquals(512, InvPulseConfig.get().minimumBuildingBlocks);
    }

    private static List<ClickType> recordClicks() {
        List<ClickType> clicks = new ArrayList<>();
        // Logs each click type, then passes the click on so the slots still change.
        MC.f_91072_ = new MultiPlayerGameMode() {
            @Override
            public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) {
                clicks.add(type);
                super.m_171799_(containerId, slotId, button, type, player);
            }
        };
        return clicks;
    }
}

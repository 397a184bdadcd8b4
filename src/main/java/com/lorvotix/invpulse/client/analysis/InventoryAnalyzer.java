/*
 * Builds and caches an InventorySnapshot of the player's 36 main inventory slots. analyze walks
 * the slots once to collect stacks, count free slots and sum building-block items, then asks
 * DuplicateDetector for mergeable slots and JunkClassifier for each stack, keeping only flagged
 * slots. tick re-runs analyze on a countdown, and the query methods read whatever snapshot is
 * current, so their answers can trail the live inventory by a few ticks.
 */
package com.lorvotix.invpulse.client.analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class InventoryAnalyzer {

    private static final int MAIN_INVENTORY_SIZE = 36;
    private final DuplicateDetector duplicateDetector = new DuplicateDetector();
    private final BuildingBlockClassifier buildingBlockClassifier = new BuildingBlockClassifier();
    private final JunkClassifier junkClassifier = new JunkClassifier();
    private InventorySnapshot snapshot = InventorySnapshot.empty();
    private int ticksUntilRefresh;

    public void tick(Player player) {
        // Post-decrement: after a refresh sets 4, the next four calls see 4, 3, 2, 1 and return,
        // and the fifth sees 0 and refreshes. The field starts at 0, so the very first call
        // analyzes at once.
        if (ticksUntilRefresh-- > 0) {
            return;
        }

        // Re-analyze the inventory every fifth tick
        snapshot = analyze(player);
        ticksUntilRefresh = 4;
    }

    public InventorySnapshot snapshot() {
        return snapshot;
    }

    public boolean isDuplicateStack(ItemStack stack) {
        return snapshot.isDuplicateStack(stack);
    }

    public boolean isJunkStack(ItemStack stack) {
        return snapshot.isJunkStack(stack);
    }

    public InventorySnapshot analyze(Player player) {
        List<ItemStack> stacks = new ArrayList<>(MAIN_INVENTORY_SIZE);
        int buildingBlocks = 0;
        int freeSlots = 0;

        for (int slot = 0; slot < MAIN_INVENTORY_SIZE; slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            stacks.add(stack.m_41777_());

            if (stack.m_41619_()) {
                freeSlots++;
            } else if (buildingBlockClassifier.isBuildingBlock(stack)) {
                // Counts items, not stacks: a building stack of 64 and one of 10 add 74; empty
                // slots count toward freeSlots instead.
                buildingBlocks += stack.m_41613_();
            }
        }

        Set<Integer> duplicateSlots = duplicateDetector.findMergeableDuplicateSlots(stacks);
        Map<Integer, SlotAnalysis> slotAnalyses = new HashMap<>();

        for (int slot = 0; slot < stacks.size(); slot++) {
            ItemStack stack = stacks.get(slot);
            boolean duplicate = duplicateSlots.contains(slot);
            // The whole list is passed so the junk rules can compare this stack with every other
            // slot, including itself.
            boolean junk = junkClassifier.isJunk(stack, stacks);

            // Unflagged slots are left out of the map, so snapshot.slot returns null for them.
            if (duplicate || junk) {
                slotAnalyses.put(slot, new SlotAnalysis(slot, stack, duplicate, junk));
            }
        }

        return new InventorySnapshot(slotAnalyses, buildingBlocks, freeSlots);
    }
}

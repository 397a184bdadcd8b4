/*
 * Holds one analysis result: flagged slots keyed by main-inventory index plus the building-block
 * and free-slot totals. slot answers by index, while the two stack queries scan every flagged
 * entry and match by stack comparison, so they can answer for a stack taken from anywhere.
 */
package com.lorvotix.invpulse.client.analysis;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public final class InventorySnapshot {

    /**
     * Used before the first analysis runs: no flagged slots, no building blocks and all 36 main
     * slots counted free.
     */
    private static final InventorySnapshot EMPTY = new InventorySnapshot(Map.of(), 0, 36);

    private final Map<Integer, SlotAnalysis> slots;
    private final int buildingBlockCount;
    private final int freeSlots;

    public InventorySnapshot(Map<Integer, SlotAnalysis> slots, int buildingBlockCount, int freeSlots) {
        // The map is copied and then wrapped, so later changes to the caller's map do not show
        // here and callers cannot change the snapshot.
        this.slots = Collections.unmodifiableMap(new HashMap<>(slots));
        this.buildingBlockCount = buildingBlockCount;
        this.freeSlots = freeSlots;
    }

    public static InventorySnapshot empty() {
        return EMPTY;
    }

    /**
     * Returns null for any index without a flagged entry, including indices outside 0 to 35.
     */
    public SlotAnalysis slot(int containerSlot) {
        return slots.get(containerSlot);
    }

    public int buildingBlockCount() {
        return buildingBlockCount;
    }

    public int freeSlots() {
        return freeSlots;
    }

    public boolean isDuplicateStack(ItemStack stack) {
        // An empty stack never matches, even if an empty stack were stored with a flag.
        if (stack.m_41619_()) {
            return false;
        }

        for (SlotAnalysis analysis : slots.values()) {
            if (analysis.duplicate() && ItemStack.m_150942_(analysis.stack(), stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean isJunkStack(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        for (SlotAnalysis analysis : slots.values()) {
            if (analysis.junk() && ItemStack.m_150942_(analysis.stack(), stack)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Records one flagged slot: its main-inventory index, the stack analyzed there and which flags
 * apply; each record InventoryAnalyzer stores has at least one flag set.
 */
package com.lorvotix.invpulse.client.analysis;

import net.minecraft.world.item.ItemStack;

public record SlotAnalysis(int containerSlot, ItemStack stack, boolean duplicate, boolean junk) {
}

/*
 * Two passes over the list: the first groups stacks by matching each against every group's first
 * stack with ItemStack.m_150942_, skipping those where m_41619_ is true or m_41753_ is false; the
 * second flags all slots of a group that uses more slots than its summed count needs. The numbers
 * returned are list indices.
 */
package com.lorvotix.invpulse.client.analysis;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.ItemStack;

public final class DuplicateDetector {

    // Slots holding stacks of the same item and tags that would fit into fewer slots
    public Set<Integer> findMergeableDuplicateSlots(List<ItemStack> stacks) {
        List<List<Integer>> groups = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            ItemStack stack = stacks.get(slot);
            if (stack.m_41619_() || !stack.m_41753_()) {
                continue;
            }

            List<Integer> group = groups.stream()
                    .filter(candidate -> ItemStack.m_150942_(stacks.get(candidate.get(0)), stack))
                    .findFirst()
                    .orElse(null);
            if (group == null) {
                group = new ArrayList<>();
                groups.add(group);
            }
            group.add(slot);
        }

        Set<Integer> duplicateSlots = new HashSet<>();
        for (List<Integer> group : groups) {
            int total = group.stream().mapToInt(slot -> stacks.get(slot).m_41613_()).sum();
            int maxStackSize = stacks.get(group.get(0)).m_41741_();
            // Ceiling division: 30 + 30 with a maximum of 64 needs 1 slot, so both slots are
            // flagged, while 64 + 1 needs 2 and is not.
            if (group.size() > (total + maxStackSize - 1) / maxStackSize) {
                duplicateSlots.addAll(group);
            }
        }
        return duplicateSlots;
    }
}

/*
 * Flags stacks as junk by two rules: the item is in the fixed BASE_JUNK set, or it is one of the
 * five items isWoodenTool accepts and the inventory also holds one of the five items
 * isBetterEquivalent lists for it, or a second stack of the same item. InventoryAnalyzer calls
 * isJunk once per slot with the full 36-slot list, and that list includes the stack being judged.
 */
package com.lorvotix.invpulse.client.analysis;

import java.util.List;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class JunkClassifier {

    /**
     * Set.of rejects duplicate elements when the class initializes, so every entry added here must
     * be distinct.
     */
    private static final Set<Item> BASE_JUNK = Set.of(
            Items.f_42583_,
            Items.f_42675_,
            Items.f_41866_,
            Items.f_42399_,
            Items.f_42402_,
            Items.f_42591_,
            Items.f_42484_,
            Items.f_42404_,
            Items.f_42733_,
            Items.f_42578_,
            Items.f_42577_,
            Items.f_42532_,
            Items.f_151056_,
            Items.f_42401_,
            Items.f_42500_,
            Items.f_42499_,
            Items.f_42454_,
            Items.f_42649_,
            Items.f_42521_,
            Items.f_42452_
    );

    public boolean isJunk(ItemStack stack, List<ItemStack> inventory) {
        if (stack.m_41619_()) {
            return false;
        }

        Item item = stack.m_41720_();
        if (BASE_JUNK.contains(item)) {
            return true;
        }

        // Checked only for items not already in BASE_JUNK, since those return true above.
        return isExtraWoodenTool(item, inventory);
    }

    // A wooden tool is junk if a better tool of the same kind or another copy of it is carried
    private boolean isExtraWoodenTool(Item item, List<ItemStack> inventory) {
        if (!isWoodenTool(item)) {
            return false;
        }

        int sameWoodenTools = 0;
        // The list holds the judged stack too, so the count starts from itself: one matching stack
        // gives 1 and is kept, two give 2 and both are flagged junk.
        for (ItemStack stack : inventory) {
            if (stack.m_150930_(item)) {
                sameWoodenTools++;
            }

            // Returns as soon as any listed better item turns up, without finishing the count.
            if (isBetterEquivalent(item, stack.m_41720_())) {
                return true;
            }
        }

        return sameWoodenTools > 1;
    }

    private boolean isWoodenTool(Item item) {
        return item == Items.f_42420_
                || item == Items.f_42422_
                || item == Items.f_42423_
                || item == Items.f_42421_
                || item == Items.f_42424_;
    }

    /**
     * Each branch pairs one of the five items from isWoodenTool with its own five items; an item
     * not matched by any branch gets false, so adding a tool means extending both methods.
     */
    private boolean isBetterEquivalent(Item woodenTool, Item item) {
        if (woodenTool == Items.f_42420_) {
            return item == Items.f_42425_
                    || item == Items.f_42383_
                    || item == Items.f_42430_
                    || item == Items.f_42388_
                    || item == Items.f_42393_;
        }

        if (woodenTool == Items.f_42422_) {
            return item == Items.f_42427_
                    || item == Items.f_42385_
                    || item == Items.f_42432_
                    || item == Items.f_42390_
                    || item == Items.f_42395_;
        }

        if (woodenTool == Items.f_42423_) {
            return item == Items.f_42428_
                    || item == Items.f_42386_
                    || item == Items.f_42433_
                    || item == Items.f_42391_
                    || item == Items.f_42396_;
        }

        if (woodenTool == Items.f_42421_) {
            return item == Items.f_42426_
                    || item == Items.f_42384_
                    || item == Items.f_42431_
                    || item == Items.f_42389_
                    || item == Items.f_42394_;
        }

        if (woodenTool == Items.f_42424_) {
            return item == Items.f_42429_
                    || item == Items.f_42387_
                    || item == Items.f_42434_
                    || item == Items.f_42392_
                    || item == Items.f_42397_;
        }

        return false;
    }
}

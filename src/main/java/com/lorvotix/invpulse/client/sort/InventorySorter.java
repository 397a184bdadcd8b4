/*
 * Adds a sort button to player-inventory, chest-style and shulker-box screens and, when it is
 * pressed, plans the rearrangement as a queue of simulated slot clicks. start snapshots the
 * sortable slots and plans merges of partial stacks first. It then computes the target order from
 * the merged snapshot and plans the swaps that reach it. tick sends one queued ClickSequence every
 * third tick through m_171799_, but only while the menu id still matches the one recorded at
 * planning time. Each sequence it sends starts its MoveAnimation entries, which renderAnimations
 * draws as items gliding between slots until they expire.
 */
package com.lorvotix.invpulse.client.sort;

import com.lorvotix.invpulse.client.analysis.BuildingBlockClassifier;
import com.lorvotix.invpulse.client.analysis.JunkClassifier;
import com.lorvotix.invpulse.client.config.InvPulseConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class InventorySorter {
    /**
     * Sortable indices of the Inventory run from 0 up to 35; isHotbar treats 0 to 8 as the hotbar,
     * and addSlotsInRange lists 9 to 35 first.
     */
    private static final int MAIN_INVENTORY_SIZE = 36;
    /**
     * Length of each glide, 0.42 seconds; progress divides elapsed nanos by this, and isDone
     * expires an animation once this much time has passed.
     */
    private static final long ANIMATION_NANOS = 420_000_000L;

    private final BuildingBlockClassifier buildingBlockClassifier = new BuildingBlockClassifier();
    private final JunkClassifier junkClassifier = new JunkClassifier();
    /**
     * Consumed from the front, one sequence per send in tick; cleared when a new sort starts or
     * when the menu id no longer matches.
     */
    private final List<ClickSequence> pendingClicks = new ArrayList<>();
    /**
     * Holds only started animations: tick adds them after their clicks are sent and prunes them
     * once isDone.
     */
    private final List<MoveAnimation> animations = new ArrayList<>();
    private int activeContainerId = -1;
    /**
     * Ticks to skip before the next sequence: 0 after start, so the first sequence goes out on the
     * next tick, and reset to 2 after each send.
     */
    private int tickDelay;

    public void addSortButton(final ScreenEvent.Init.Post event) {
        if (!InvPulseConfig.get().sortingEnabled || !(event.getScreen() instanceof final AbstractContainerScreen<?> screen)) {
            return;
        }

        final SortTarget target = sortTarget(screen);
        if (target == SortTarget.NONE) {
            return;
        }

        final List<SortableSlot> slots = collectSortableSlots(screen, target);
        // With fewer than two sortable slots there is nothing to reorder; start rechecks this
        // because the slots may change by press time.
        if (slots.size() <= 1) {
            return;
        }

        // Places the 14-pixel button 18 pixels in from the right edge, so its right side sits 4
        // pixels inside the panel, and 6 pixels down from the top.
        final int x = screen.getGuiLeft() + screen.getXSize() - 18;
        final int y = screen.getGuiTop() + 6;
        // The callback resolves the target and slots again when pressed instead of reusing the
        // list collected here.
        event.addListener(new SortButton(x, y, () -> start(screen)));
    }

    public void tick(final Minecraft minecraft) {
        final long now = System.nanoTime();
        // Expired animations are pruned on every tick, even when no clicks are queued.
        animations.removeIf(animation -> animation.isDone(now));

        if (pendingClicks.isEmpty()) {
            return;
        }

        // If f_91074_ or f_91072_ is missing, or the f_38840_ id of f_36096_ differs from
        // activeContainerId, the whole queue is dropped so clicks planned under one id are never
        // sent under another.
        if (minecraft.f_91074_ == null || minecraft.f_91072_ == null || minecraft.f_91074_.f_36096_.f_38840_ != activeContainerId) {
            pendingClicks.clear();
            return;
        }

        // Post-decrement: with tickDelay 2 the next two ticks return (2 to 1, then 1 to 0) and the
        // third sends, leaving -1; after start it is 0, so the first tick sends at once.
        if (tickDelay-- > 0) {
            return;
        }

        // All clicks of a sequence go out in the same tick and in order, because a three-step swap
        // is only correct when its steps run back to back.
        final ClickSequence sequence = pendingClicks.remove(0);
        for (final ClickOperation operation : sequence.operations()) {
            minecraft.f_91072_.m_171799_(
                activeContainerId,
                operation.slotId(),
                operation.button(),
                operation.type(),
                minecraft.f_91074_
            );
        }

        // Animations are built with start time 0, which progress and isDone treat as not started;
        // stamping them here keeps the glide in step with the clicks actually sent.
        final long startedAt = System.nanoTime();
        sequence.animations().stream()
            .map(animation -> animation.startedAt(startedAt))
            .forEach(animations::add);
        tickDelay = 2;
    }

    public void renderAnimations(final ContainerScreenEvent.Render.Foreground event) {
        if (animations.isEmpty()) {
            return;
        }

        final Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        // Slots are looked up by container index, which is how MoveAnimation records from and to,
        // not by menu slot id.
        final SortTarget target = sortTarget(event.getContainerScreen());
        final Inventory inventory = minecraft.f_91074_.m_150109_();
        final Map<Integer, Slot> slotsByContainerSlot = new HashMap<>();
        for (final Slot slot : event.getContainerScreen().m_6262_().f_38839_) {
            if (isSortableSlot(slot, inventory, target)) {
                slotsByContainerSlot.put(slot.m_150661_(), slot);
            }
        }

        final GuiGraphics graphics = event.getGuiGraphics();
        for (final MoveAnimation animation : animations) {
            final Slot from = slotsByContainerSlot.get(animation.fromContainerSlot());
            final Slot to = slotsByContainerSlot.get(animation.toContainerSlot());
            // An animation whose slots are not sortable on this screen is skipped, not removed;
            // tick removes it once it expires.
            if (from == null || to == null) {
                continue;
            }

            float progress = animation.progress(System.nanoTime());
            // Ease-out curve 1 - (1 - p)^2: at p = 0.5 the item has already covered 75 percent of
            // the distance, so the motion slows toward the end.
            progress = 1.0F - ((1.0F - progress) * (1.0F - progress));
            // Example: moving from x 8 to x 26 at eased progress 0.75 gives 8 + 18 * 0.75 = 21.5,
            // which rounds to 22.
            final int x = Math.round(from.f_40220_ + (to.f_40220_ - from.f_40220_) * progress);
            final int y = Math.round(from.f_40221_ + (to.f_40221_ - from.f_40221_) * progress);
            graphics.m_280480_(animation.stack(), x, y);
        }
    }

    private void start(final AbstractContainerScreen<?> screen) {
        final Minecraft minecraft = Minecraft.m_91087_();
        // Sorting is refused unless f_91074_ is set and the stack from m_142621_ passes m_41619_.
        if (minecraft.f_91074_ == null || !minecraft.f_91074_.f_36096_.m_142621_().m_41619_()) {
            return;
        }

        final SortTarget target = sortTarget(screen);
        final List<SortableSlot> slots = collectSortableSlots(screen, target);
        if (slots.size() < 2) {
            return;
        }

        // These are copies, so planning can change counts without touching the live slots;
        // planStackMerges then changes this list in place.
        final List<ItemStack> current = slots.stream()
            .map(slot -> slot.stack().m_41777_())
            .collect(Collectors.toCollection(ArrayList::new));
        final List<ClickSequence> operations = new ArrayList<>();
        // Merges are planned first because desired is computed from the merged counts and
        // planSwaps starts from that same merged list.
        operations.addAll(planStackMerges(slots, current));
        final List<ItemStack> desired = sortedStacks(current);
        operations.addAll(planSwaps(slots, current, desired, target));

        if (operations.isEmpty()) {
            return;
        }

        // A new press replaces any unfinished queue instead of appending to it.
        pendingClicks.clear();
        pendingClicks.addAll(operations);
        activeContainerId = screen.m_6262_().f_38840_;
        tickDelay = 0;
    }

    /**
     * Only three screen types map to a target; every other screen, creative included, gets NONE
     * and so gets no button and no sort.
     */
    private SortTarget sortTarget(final AbstractContainerScreen<?> screen) {
        if (screen instanceof InventoryScreen) {
            return SortTarget.PLAYER_INVENTORY;
        }
        if (screen instanceof CreativeModeInventoryScreen) {
            return SortTarget.NONE;
        }
        if (screen instanceof ContainerScreen || screen instanceof ShulkerBoxScreen) {
            return SortTarget.OPEN_STORAGE;
        }
        return SortTarget.NONE;
    }

    private List<SortableSlot> collectSortableSlots(final AbstractContainerScreen<?> screen, final SortTarget target) {
        final Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return List.of();
        }

        final Inventory inventory = minecraft.f_91074_.m_150109_();
        // Keyed by container index so the result can be ordered by it; if two menu slots share an
        // index, the later one wins.
        final Map<Integer, SortableSlot> byContainerSlot = new HashMap<>();
        for (int menuSlotId = 0; menuSlotId < screen.m_6262_().f_38839_.size(); menuSlotId++) {
            final Slot slot = screen.m_6262_().f_38839_.get(menuSlotId);
            final int containerSlot = slot.m_150661_();
            // menuSlotId is used for clicks, while containerSlot is used for ordering, hotbar
            // tests and animations.
            if (isSortableSlot(slot, inventory, target) && slot.m_8010_(minecraft.f_91074_)) {
                byContainerSlot.put(containerSlot, new SortableSlot(menuSlotId, containerSlot, slot.m_7993_().m_41777_()));
            }
        }

        final List<SortableSlot> slots = new ArrayList<>();
        // The main grid (9 to 35) comes before the hotbar (0 to 8), so the sorted order fills the
        // main grid first and the empty padding lands on the hotbar.
        if (target == SortTarget.PLAYER_INVENTORY) {
            addSlotsInRange(slots, byContainerSlot, 9, MAIN_INVENTORY_SIZE);
            addSlotsInRange(slots, byContainerSlot, 0, 9);
        } else {
            byContainerSlot.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .map(Map.Entry::getValue)
                .forEach(slots::add);
        }

        return slots;
    }

    private boolean isSortableSlot(final Slot slot, final Inventory inventory, final SortTarget target) {
        final int containerSlot = slot.m_150661_();
        if (target == SortTarget.PLAYER_INVENTORY) {
            // Only slots backed by this very Inventory object with an index below 36 qualify.
            return slot.f_40218_ == inventory && containerSlot >= 0 && containerSlot < MAIN_INVENTORY_SIZE;
        }

        if (target == SortTarget.OPEN_STORAGE) {
            final Container container = slot.f_40218_;
            // Storage slots must belong to a container other than the Inventory and have an index
            // below its m_6643_ count.
            return container != inventory && containerSlot >= 0 && containerSlot < container.m_6643_();
        }

        return false;
    }

    private void addSlotsInRange(final List<SortableSlot> slots, final Map<Integer, SortableSlot> byContainerSlot, final int start, final int end) {
        for (int containerSlot = start; containerSlot < end; containerSlot++) {
            final SortableSlot slot = byContainerSlot.get(containerSlot);
            if (slot != null) {
                slots.add(slot);
            }
        }
    }

    /**
     * Stacks passing m_41619_ are dropped and the rest are sorted and copied; padding with
     * ItemStack.f_41583_ restores the original length so desired lines up index for index with
     * current.
     */
    private List<ItemStack> sortedStacks(final List<ItemStack> current) {
        final List<ItemStack> nonEmpty = current.stream()
            .filter(stack -> !stack.m_41619_())
            .sorted(stackComparator(current))
            .map(ItemStack::m_41777_)
            .collect(Collectors.toCollection(ArrayList::new));

        while (nonEmpty.size() < current.size()) {
            nonEmpty.add(ItemStack.f_41583_);
        }
        return nonEmpty;
    }

    /**
     * Orders by category, then by registry key string, then by the tag's toString when m_41782_
     * holds; full ties keep their snapshot order because Stream.sorted is stable.
     */
    private Comparator<ItemStack> stackComparator(final List<ItemStack> inventory) {
        return Comparator.comparingInt((ItemStack stack) -> category(stack, inventory))
            .thenComparing(this::itemKey)
            .thenComparing(stack -> stack.m_41782_() ? stack.m_41783_().toString() : "");
    }

    /**
     * Lower numbers sort first; the junk test runs before the others, so a sword flagged by
     * JunkClassifier lands in 5, not 0.
     */
    private int category(final ItemStack stack, final List<ItemStack> inventory) {
        if (junkClassifier.isJunk(stack, inventory)) {
            return 5;
        }
        if (stack.m_41720_() instanceof SwordItem
            || stack.m_41720_() instanceof BowItem
            || stack.m_41720_() instanceof CrossbowItem
            || stack.m_41720_() instanceof ShieldItem
            || stack.m_41720_() instanceof ArmorItem
            || stack.m_41720_() instanceof TieredItem) {
            return 0;
        }
        if (stack.m_41614_()) {
            return 1;
        }
        if (buildingBlockClassifier.isBuildingBlock(stack)) {
            return 2;
        }
        if (stack.m_41720_() instanceof BlockItem) {
            return 3;
        }
        return 4;
    }

    private String itemKey(final ItemStack stack) {
        final ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Items with no registry key get an empty key and sort ahead of all keyed items in their
        // category.
        return key == null ? "" : key.toString();
    }

    /**
     * Scans targets left to right and fills each one that can take more from later compatible
     * stacks; counts in working are updated as each merge is planned, so later decisions see its
     * result.
     */
    private List<ClickSequence> planStackMerges(final List<SortableSlot> slots, final List<ItemStack> working) {
        final List<ClickSequence> operations = new ArrayList<>();
        for (int target = 0; target < working.size(); target++) {
            final ItemStack targetStack = working.get(target);
            if (!canMergeMore(targetStack)) {
                continue;
            }

            for (int source = target + 1; source < working.size(); source++) {
                // Rechecked on each pass because targetStack grows in place below.
                if (targetStack.m_41613_() >= targetStack.m_41741_()) {
                    break;
                }

                final ItemStack sourceStack = working.get(source);
                if (!canStack(sourceStack) || !ItemStack.m_150942_(targetStack, sourceStack)) {
                    continue;
                }

                // Example: with m_41741_ at 64, a target count of 40 and a source count of 30,
                // space is 24, moved is 24 and 6 remain, so a third click goes back to the source;
                // a source count of 10 needs only two clicks.
                final int space = targetStack.m_41741_() - targetStack.m_41613_();
                final int moved = Math.min(space, sourceStack.m_41613_());
                final boolean hasRemainder = sourceStack.m_41613_() > moved;
                final List<ClickOperation> clicks = new ArrayList<>();
                clicks.add(new ClickOperation(slots.get(source).menuSlotId(), 0, ClickType.PICKUP));
                clicks.add(new ClickOperation(slots.get(target).menuSlotId(), 0, ClickType.PICKUP));
                if (hasRemainder) {
                    clicks.add(new ClickOperation(slots.get(source).menuSlotId(), 0, ClickType.PICKUP));
                }

                operations.add(new ClickSequence(
                    clicks,
                    List.of(new MoveAnimation(slots.get(source).containerSlot(), slots.get(target).containerSlot(), sourceStack.m_41777_()))
                ));

                targetStack.m_41769_(moved);
                sourceStack.m_41774_(moved);
                // A drained source becomes ItemStack.f_41583_, so later passes skip it.
                if (sourceStack.m_41619_()) {
                    working.set(source, ItemStack.f_41583_);
                }
            }
        }
        return operations;
    }

    private boolean canMergeMore(final ItemStack stack) {
        return !stack.m_41619_() && stack.m_41753_() && stack.m_41613_() < stack.m_41741_();
    }

    private boolean canStack(final ItemStack stack) {
        // Stacks whose m_41741_ is 1 are never used as merge sources.
        return !stack.m_41619_() && stack.m_41753_() && stack.m_41741_() > 1;
    }

    /**
     * Selection-style pass: each position not equal to its desired stack under m_41728_ takes the
     * first later stack that matches, and working mirrors every planned swap so later searches see
     * the new layout.
     */
    private List<ClickSequence> planSwaps(
        final List<SortableSlot> slots,
        final List<ItemStack> current,
        final List<ItemStack> desired,
        final SortTarget target
    ) {
        final List<ItemStack> working = current.stream()
            .map(ItemStack::m_41777_)
            .collect(Collectors.toCollection(ArrayList::new));
        final List<ClickSequence> operations = new ArrayList<>();

        for (int i = 0; i < working.size(); i++) {
            if (ItemStack.m_41728_(working.get(i), desired.get(i))) {
                continue;
            }

            final int source = findMatchingSlot(working, desired.get(i), i + 1);
            // With no later match the position is left as it is.
            if (source < 0) {
                continue;
            }

            final ClickSequence sequence = swapSequence(slots, i, source, working.get(i), working.get(source), target);
            if (sequence == null) {
                continue;
            }
            operations.add(sequence);

            final ItemStack temp = working.get(i);
            working.set(i, working.get(source));
            working.set(source, temp);
        }

        return operations;
    }

    private ClickSequence swapSequence(
        final List<SortableSlot> slots,
        final int first,
        final int second,
        final ItemStack firstVisualStack,
        final ItemStack secondVisualStack,
        final SortTarget target
    ) {
        final SortableSlot firstSlot = slots.get(first);
        final SortableSlot secondSlot = slots.get(second);
        final List<ClickOperation> clicks = new ArrayList<>();

        // Storage uses three PICKUP clicks; the player inventory uses SWAP clicks, whose button is
        // a hotbar index from 0 to 8.
        if (target == SortTarget.OPEN_STORAGE) {
            clicks.addAll(pickupSwap(firstSlot, secondSlot));
        } else if (isHotbar(firstSlot) && !isHotbar(secondSlot)) {
            // When one slot is on the hotbar, a single SWAP on the other slot, with the hotbar
            // slot's index as the button, exchanges the two.
            clicks.add(new ClickOperation(secondSlot.menuSlotId(), firstSlot.containerSlot(), ClickType.SWAP));
        } else if (!isHotbar(firstSlot) && isHotbar(secondSlot)) {
            clicks.add(new ClickOperation(firstSlot.menuSlotId(), secondSlot.containerSlot(), ClickType.SWAP));
        } else if (!isHotbar(firstSlot) && !isHotbar(secondSlot)) {
            // Both in the main grid, with A=a, C=c and buffer B=b: swapping A and B gives A=b,
            // B=a; swapping C and B gives C=a, B=c; swapping A and B again gives A=c, B=b, so the
            // buffer ends unchanged.
            final SortableSlot buffer = findHotbarBuffer(slots);
            if (buffer == null) {
                clicks.addAll(pickupSwap(firstSlot, secondSlot));
            } else {
                clicks.add(new ClickOperation(firstSlot.menuSlotId(), buffer.containerSlot(), ClickType.SWAP));
                clicks.add(new ClickOperation(secondSlot.menuSlotId(), buffer.containerSlot(), ClickType.SWAP));
                clicks.add(new ClickOperation(firstSlot.menuSlotId(), buffer.containerSlot(), ClickType.SWAP));
            }
        } else {
            // Both on the hotbar: the same three-step rotation, with a main-grid slot clicked and
            // the two hotbar indices used as buttons; with no main-grid slot, pickup clicks are
            // used instead.
            final SortableSlot buffer = findStorageBuffer(slots);
            if (buffer == null) {
                clicks.addAll(pickupSwap(firstSlot, secondSlot));
            } else {
                clicks.add(new ClickOperation(buffer.menuSlotId(), firstSlot.containerSlot(), ClickType.SWAP));
                clicks.add(new ClickOperation(buffer.menuSlotId(), secondSlot.containerSlot(), ClickType.SWAP));
                clicks.add(new ClickOperation(buffer.menuSlotId(), firstSlot.containerSlot(), ClickType.SWAP));
            }
        }

        return new ClickSequence(
            clicks,
            List.of(
                new MoveAnimation(firstSlot.containerSlot(), secondSlot.containerSlot(), firstVisualStack.m_41777_()),
                new MoveAnimation(secondSlot.containerSlot(), firstSlot.containerSlot(), secondVisualStack.m_41777_())
            )
        );
    }

    private boolean isHotbar(final SortableSlot slot) {
        return slot.containerSlot() >= 0 && slot.containerSlot() < 9;
    }

    /**
     * The main grid is listed first, so this returns the lowest-indexed hotbar slot present.
     */
    private SortableSlot findHotbarBuffer(final List<SortableSlot> slots) {
        return slots.stream()
            .filter(this::isHotbar)
            .findFirst()
            .orElse(null);
    }

    private SortableSlot findStorageBuffer(final List<SortableSlot> slots) {
        return slots.stream()
            .filter(slot -> !isHotbar(slot))
            .findFirst()
            .orElse(null);
    }

    /**
     * Three PICKUP clicks with button 0: first slot, second slot, then the first slot again.
     */
    private List<ClickOperation> pickupSwap(final SortableSlot firstSlot, final SortableSlot secondSlot) {
        return List.of(
            new ClickOperation(firstSlot.menuSlotId(), 0, ClickType.PICKUP),
            new ClickOperation(secondSlot.menuSlotId(), 0, ClickType.PICKUP),
            new ClickOperation(firstSlot.menuSlotId(), 0, ClickType.PICKUP)
        );
    }

    /**
     * Returns the first index from start onward whose stack matches wanted under m_41728_, or -1
     * if there is none.
     */
    private int findMatchingSlot(final List<ItemStack> stacks, final ItemStack wanted, final int start) {
        for (int i = start; i < stacks.size(); i++) {
            if (ItemStack.m_41728_(stacks.get(i), wanted)) {
                return i;
            }
        }
        return -1;
    }

    private enum SortTarget {
        NONE,
        PLAYER_INVENTORY,
        OPEN_STORAGE
    }

    /**
     * menuSlotId is the position in the menu's slot list; containerSlot is the index in the
     * backing container; stack is a copy taken when the slots were collected.
     */
    private record SortableSlot(int menuSlotId, int containerSlot, ItemStack stack) {
    }

    /**
     * button is 0 for PICKUP or a hotbar index for SWAP.
     */
    private record ClickOperation(int slotId, int button, ClickType type) {
    }

    private record ClickSequence(List<ClickOperation> operations, List<MoveAnimation> animations) {
    }

    /**
     * A startedAtNanos of 0 marks an animation as not yet started; the three-argument constructor
     * creates it in that state.
     */
    private record MoveAnimation(int fromContainerSlot, int toContainerSlot, ItemStack stack, long startedAtNanos) {
        private MoveAnimation(final int fromContainerSlot, final int toContainerSlot, final ItemStack stack) {
            this(fromContainerSlot, toContainerSlot, stack, 0L);
        }

        private MoveAnimation startedAt(final long startedAtNanos) {
            return new MoveAnimation(fromContainerSlot, toContainerSlot, stack, startedAtNanos);
        }

        private float progress(final long nowNanos) {
            if (startedAtNanos <= 0L) {
                return 0.0F;
            }
            // Clamped to 1 so a frame drawn after expiry but before pruning shows the item at its
            // destination.
            return Math.min(1.0F, (nowNanos - startedAtNanos) / (float) ANIMATION_NANOS);
        }

        private boolean isDone(final long nowNanos) {
            return startedAtNanos > 0L && nowNanos - startedAtNanos >= ANIMATION_NANOS;
        }
    }

    /**
     * A small square widget drawn from filled rectangles rather than a texture.
     */
    private static final class SortButton extends AbstractWidget {
        private final Runnable onPress;

        private SortButton(final int x, final int y, final Runnable onPress) {
            super(x, y, 14, 14, Component.m_237115_("button.invpulse.sort"));
            this.onPress = onPress;
        }

        @Override
        public void m_5716_(final double mouseX, final double mouseY) {
            // m_93692_ is overridden below to always pass false, so the widget never keeps focus;
            // focus is cleared before the press action runs.
            m_93692_(false);
            onPress.run();
        }

        @Override
        public void m_93692_(final boolean focused) {
            super.m_93692_(false);
        }

        @Override
        protected void m_87963_(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick) {
            final int x = m_252754_();
            final int y = m_252907_();
            // Brighter colours are used while m_274382_ is true.
            final int border = m_274382_() ? 0xFFFFFFFF : 0xFF606060;
            final int fill = m_274382_() ? 0xCC404040 : 0xCC2B2B2B;
            // A dark square first, then an inner fill one pixel in, then four one-pixel edges.
            graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF1B1B1B);
            graphics.m_280509_(x + 1, y + 1, x + f_93618_ - 1, y + f_93619_ - 1, fill);
            graphics.m_280509_(x, y, x + f_93618_, y + 1, border);
            graphics.m_280509_(x, y + f_93619_ - 1, x + f_93618_, y + f_93619_, border);
            graphics.m_280509_(x, y, x + 1, y + f_93619_, border);
            graphics.m_280509_(x + f_93618_ - 1, y, x + f_93618_, y + f_93619_, border);

            final int line = m_274382_() ? 0xFFFFFFFF : 0xFFE2E2E2;
            // The icon is three stepped bars 6, 5 and 4 pixels wide, plus a vertical and a
            // horizontal stroke at the lower right.
            graphics.m_280509_(x + 4, y + 4, x + 10, y + 5, line);
            graphics.m_280509_(x + 4, y + 6, x + 9, y + 7, line);
            graphics.m_280509_(x + 4, y + 8, x + 8, y + 9, line);
            graphics.m_280509_(x + 8, y + 7, x + 9, y + 10, line);
            graphics.m_280509_(x + 7, y + 9, x + 10, y + 10, line);
        }

        @Override
        protected void m_168797_(final NarrationElementOutput output) {
            m_168802_(output);
        }
    }
}

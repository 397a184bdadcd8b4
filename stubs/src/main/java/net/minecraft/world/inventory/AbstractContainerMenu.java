// Stand-in for Minecraft 1.20.1's AbstractContainerMenu, not the game's code: slots, the carried stack,
// and the PICKUP (left button) and SWAP (with a hotbar slot) clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    protected void addSlot(Container container, int slot, int x, int y) {
        f_38839_.add(new Slot(container, slot, x, y));
    }

    // The player's main inventory from the given top, then the hotbar below it
    protected void addPlayerSlots(Inventory inventory, int top) {
        for (int slot = 9; slot < 36; slot++) {
            addSlot(inventory, slot, 8 + slot % 9 * 18, top + (slot / 9 - 1) * 18);
        }
        for (int slot = 0; slot < 9; slot++) {
            addSlot(inventory, slot, 8 + slot * 18, top + 58);
        }
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void clicked(int slotId, int button, ClickType type, Player player) {
        // A slot id outside the list throws, including the game's -999 for a click outside the
        // window.
        Slot slot = f_38839_.get(slotId);
        ItemStack stack = slot.m_7993_();
        if (type == ClickType.SWAP) {
            slot.set(player.m_150109_().m_8020_(button));
            player.m_150109_().setItem(button, stack);
        } else if (button == 0 && carried.m_41619_()) {
            carried = stack;
            slot.set(ItemStack.f_41583_);
        } else if (button == 0 && stack.m_41619_()) {
            slot.set(carried);
            carried = ItemStack.f_41583_;
        } else if (button == 0 && ItemStack.m_150942_(stack, carried)) {
            int moved = Math.min(carried.m_41613_(), stack.m_41741_() - stack.m_41613_());
            stack.m_41769_(moved);
            carried.m_41774_(moved);
            carried = carried.m_41619_() ? ItemStack.f_41583_ : carried;
        } else if (button == 0) {
            slot.set(carried);
            carried = stack;
        }
    }
}

// Stand-in for Minecraft 1.20.1's ItemStack, not the game's code.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        // An empty stack gives null here, unlike the game, which gives air.
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public int m_41741_() {
        return m_41619_() ? 64 : item.maxStackSize;
    }

    public boolean m_41753_() {
        return m_41741_() > 1;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_41614_() {
        return !m_41619_() && item.edible;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return first.m_41720_() == second.m_41720_() && (first.m_41619_() || Objects.equals(first.tag, second.tag));
    }

    public static boolean m_41728_(ItemStack first, ItemStack second) {
        return m_150942_(first, second) && first.m_41613_() == second.m_41613_();
    }

    @Override
    public String toString() {
        return m_41619_() ? "-" : count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): a plain list of slots.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    /**
     * Stores the stack as given, unlike Minecraft's SimpleContainer, which also cuts an oversized
     * count down to the container's stack limit and marks the container changed.
     */
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /** Adds the stack where it fits and returns what is left over. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            ItemStack in = items.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(in, rest)) {
                int moved = Math.min(rest.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(moved);
                rest.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++)
            if (items.get(i).m_41619_()) { items.set(i, rest.m_41777_()); rest.m_41764_(0); }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public void m_7797_(ListTag list) {
        items.clear();
        for (Tag t : list) {
            ItemStack stack = ItemStack.m_41712_((CompoundTag) t);
            if (!stack.m_41619_()) m_19173_(stack);
        }
    }

    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : items) if (!s.m_41619_()) list.add(s.m_41739_(new CompoundTag()));
        return list;
    }
}

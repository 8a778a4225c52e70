// Stand-in for Minecraft 1.18.2 (net.minecraft): a player's inventory: 36 slots, 4 armour slots and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public int m_6643_() { return 41; }

    /**
     * A slot above 40 throws here; the game returns an empty stack.
     */
    public ItemStack m_8020_(int slot) {
        return slot < 36 ? f_35974_.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(slot - 40);
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(slot - 40, stack);
    }

    public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    /** Merges the stack into matching stacks, then free slots; what fits leaves the given stack. */
    public boolean m_36054_(ItemStack stack) {
        // Fills matching stacks in list order and never the off hand; the game tries the selected
        // and off-hand slots first.
        for (ItemStack in : f_35974_)
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(moved);
                stack.m_41774_(moved);
            }
        while (!stack.m_41619_() && m_36062_() >= 0) {
            ItemStack part = stack.m_41620_(stack.m_41741_());
            f_35974_.set(m_36062_(), part);
        }
        return stack.m_41619_();
    }
}

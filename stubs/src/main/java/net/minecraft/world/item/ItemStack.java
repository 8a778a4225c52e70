// Stand-in for Minecraft 1.18.2 (net.minecraft): stacks of items with a count and an NBT tag.
package net.minecraft.world.item;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.m_128445_("Count"));
        if (tag.m_128441_("tag")) stack.tag = tag.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /**
     * Two empty stacks match here, while Minecraft's sameItem returns false whenever the other
     * stack is empty.
     */
    public boolean m_41656_(ItemStack other) { return other.m_41720_() == m_41720_(); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41614_() { return m_41720_().m_41472_(); }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, count);
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /**
     * Requires the same item as well as equal tags, unlike Minecraft's tagMatches, which compares
     * only tags and Forge capabilities.
     */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(CompoundTag t) { tag = t; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /**
     * Leaves an emptied tag in place, where Minecraft sets the tag back to null.
     */
    public void m_41749_(String key) { if (tag != null) tag.m_128473_(key); }

    public boolean m_41793_() { return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty(); }
    public boolean m_41788_() { return m_41720_().m_5812_(this); }
    public int m_41610_() { return tag != null ? tag.m_128451_("RepairCost") : 0; }
    public void m_41742_(int cost) { m_41784_().m_128405_("RepairCost", cost); }

    public boolean m_41763_() { return m_41720_().m_41465_(); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    /**
     * Ignores random and player, so Unbreaking never cancels damage as it does in Minecraft.
     */
    public boolean m_41629_(int amount, Random random, ServerPlayer player) {
        if (!m_41763_()) return false;
        m_41784_().m_128405_("Damage", m_41773_() + amount);
        return m_41773_() >= m_41720_().m_41462_();
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}

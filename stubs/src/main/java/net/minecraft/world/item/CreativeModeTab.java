// Stand-in for Minecraft 1.18.2 (net.minecraft): creative tabs, their icon and the items that name them.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) { this.label = label; }

    public abstract ItemStack m_6976_();

    public ItemStack m_40786_() {
        if (icon == null) icon = m_6976_();
        return icon;
    }

    public void m_6151_(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) if (item.m_41471_() == this) items.add(item.m_7968_());
    }
}

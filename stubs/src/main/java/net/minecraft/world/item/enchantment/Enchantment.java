// Stand-in for Minecraft 1.18.2 (net.minecraft): enchantments.
package net.minecraft.world.item.enchantment;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity; this.f_44672_ = category; this.slots = slots;
    }


    public Map<EquipmentSlot, ItemStack> m_44684_(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : slots) if (!entity.m_6844_(slot).m_41619_()) items.put(slot, entity.m_6844_(slot));
        return items;
    }

    public int m_6586_() { return 1; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    public boolean m_6591_() { return false; }
    public boolean m_6589_() { return false; }
    public void m_7677_(LivingEntity user, Entity target, int level) {}

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): reads and writes the enchantments of item stacks and equipment.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        // Reads only the Enchantments list, unlike Minecraft, which reads an enchanted book's
        // stored enchantments instead.
        if (stack.m_41783_() != null)
            for (Tag t : stack.m_41783_().m_128437_("Enchantments", 10)) {
                CompoundTag e = (CompoundTag) t;
                Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(e.m_128461_("id")));
                if (ench != null) map.put(ench, e.m_128451_("lvl"));
            }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        ListTag list = new ListTag();
        map.forEach((ench, lvl) -> {
            CompoundTag e = new CompoundTag();
            e.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(ench)));
            e.m_128376_("lvl", (short) (int) lvl);
            list.add(e);
        });
        if (list.isEmpty()) stack.m_41749_("Enchantments");
        else stack.m_41784_().m_128365_("Enchantments", list);
    }

    public static int m_44843_(Enchantment ench, ItemStack stack) { return m_44831_(stack).getOrDefault(ench, 0); }

    public static int m_44836_(Enchantment ench, LivingEntity entity) {
        int level = 0;
        for (ItemStack stack : ench.m_44684_(entity).values()) level = Math.max(level, m_44843_(ench, stack));
        return level;
    }

    public static void m_44896_(LivingEntity attacker, Entity target) {
        for (EquipmentSlot slot : EquipmentSlot.values())
            m_44831_(attacker.m_6844_(slot)).forEach((ench, lvl) -> ench.m_7677_(attacker, target, lvl));
    }
}

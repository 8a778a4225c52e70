// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44967_ = register("feather_falling", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_FEET, 4, false, EquipmentSlot.FEET);
    public static final Enchantment f_44974_ = register("frost_walker", Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, 2, true, EquipmentSlot.FEET);
    public static final Enchantment f_44985_ = register("silk_touch", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1, false, EquipmentSlot.MAINHAND);
    public static final Enchantment f_44987_ = register("fortune", Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, 3, false, EquipmentSlot.MAINHAND);

    /**
     * Every enchantment made here is compatible with every other, so silk touch and fortune
     * combine, unlike in Minecraft.
     */
    private static Enchantment register(String name, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel,
                                        boolean treasure, EquipmentSlot... slots) {
        Enchantment e = new Enchantment(rarity, category, slots) {
            @Override public int m_6586_() { return maxLevel; }
            @Override public boolean m_6591_() { return treasure; }
        };
        e.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENCHANTMENTS.register(e);
        return e;
    }
}

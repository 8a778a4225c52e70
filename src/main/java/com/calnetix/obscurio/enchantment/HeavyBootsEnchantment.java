/*
 * Defines an enchantment that refuses to combine with two specific Enchantments entries and
 * otherwise follows the base Enchantment rules. Its other overrides return fixed values: true for
 * two checks and 1 for the integer one.
 */
package com.calnetix.obscurio.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class HeavyBootsEnchantment extends Enchantment {

    public HeavyBootsEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pSlot) {
        super(pRarity, pCategory, pSlot);
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return super.m_5975_(pOther) && pOther != Enchantments.f_44974_ && pOther != Enchantments.f_44967_;
    }

    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }

    public int m_6586_() {
        return 1;
    }
}

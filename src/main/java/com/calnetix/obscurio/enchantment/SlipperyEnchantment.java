/*
 * Defines an enchantment whose m_7677_ hook has a one-in-twenty chance on each call to strip the
 * user's held stack and drop a copy of it. Its remaining overrides return constants.
 */
package com.calnetix.obscurio.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SlipperyEnchantment extends Enchantment {

    public SlipperyEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pSlot) {
        super(pRarity, pCategory, pSlot);
    }

    @Override
    public void m_7677_(LivingEntity pUser, Entity pTarget, int pLevel) {
        // nextFloat lies in [0, 1), so values below 0.05 pass 5% of the time.
        if (pUser.m_21187_().nextFloat() < 0.05F) {
            // The copy is taken before the held stack is zeroed, so the drop keeps the original
            // item and data.
            ItemStack weapon = pUser.m_21205_().m_41777_();
            weapon.m_41629_(1, pUser.m_21187_(), null);
            if (pUser instanceof Player) {
                pUser.m_21205_().m_41764_(0);
                ((Player) pUser).m_36176_(weapon, true);
            } else {
                pUser.m_21205_().m_41764_(0);
                // Non-player users get an ItemEntity placed at the target's coordinates instead of
                // a player drop call.
                ItemEntity dropReplacement = new ItemEntity(pUser.m_183503_(), pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), weapon);
                pUser.m_183503_().m_7967_(dropReplacement);
            }
        }
        // The base behaviour runs whether or not the item was dropped.
        super.m_7677_(pUser, pTarget, pLevel);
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

/*
 * On each m_7579_ call, and only when the attacker's level fails m_5776_, both the target and the
 * attacker get JACKALOPES_CURSE for 3600 ticks at amplifier 0. The method always returns true.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.init.EffectInit;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class JackAntlerItem extends Item {

	public JackAntlerItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean m_7579_(ItemStack itemStack, LivingEntity targetEntity, LivingEntity attackingEntity) {
		if (!attackingEntity.m_183503_().m_5776_()) {
			targetEntity.m_7292_(new MobEffectInstance(EffectInit.JACKALOPES_CURSE.get(), 3600, 0, false, false));
			// The attacker is cursed with the same duration and amplifier as the target.
			attackingEntity.m_7292_(new MobEffectInstance(EffectInit.JACKALOPES_CURSE.get(), 3600, 0, false, false));
		}
		return true;
	}
}

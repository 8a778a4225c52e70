/*
 * Every 50 ticks of remaining duration, this effect hurts its holder with DamageSource.f_19319_
 * for amplifier+1 damage and hands out a random-sized stack of Items.f_42587_. A Player receives
 * the stack through m_36176_. Any other entity has it spawned as an ItemEntity at its feet.
 */
package com.calnetix.obscurio.effect;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GoldenCurseEffect extends MobEffect {

    public GoldenCurseEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_6742_(LivingEntity victim, int pAmplifier) {
        victim.m_6469_(DamageSource.f_19319_, 1.0f*(pAmplifier+1));
        // Math.random() lies in [0,1), so the count reaches at most 4+2*amplifier: at amplifier 0,
        // ceil of a value below 4 gives up to 4 items, and at amplifier 1 up to 6.
        ItemStack gold = new ItemStack(Items.f_42587_, (int) Math.ceil(Math.random()*(4+pAmplifier*2)));
        if(victim instanceof Player){
            ((Player)victim).m_36176_(gold, true);
        } else{
            ItemEntity item = new ItemEntity(victim.m_183503_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), gold);
            victim.m_183503_().m_7967_(item);
        }
        super.m_6742_(victim, pAmplifier);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // The tick fires whenever the remaining duration is a multiple of 50, so a 600-tick effect
        // fires about twelve times.
        return pDuration % 50 == 0;
    }

}

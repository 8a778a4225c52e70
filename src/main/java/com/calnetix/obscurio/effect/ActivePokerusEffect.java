/*
 * Each tick, this effect passes itself on to the entity returned by m_21214_, then moves its
 * holder on to the passive stage as it runs out. Spreading happens only when that entity differs
 * from oldTarget, is closer than 5 blocks, and has neither PASSIVE_POKERUS nor this effect. When
 * fewer than 3 ticks remain, the holder receives PASSIVE_POKERUS. The m_6584_ override makes the
 * tick run every tick, and the empty curative list means no item removes the effect.
 */
package com.calnetix.obscurio.effect;

import com.calnetix.obscurio.init.EffectInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ActivePokerusEffect extends MobEffect {
    public ActivePokerusEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    private int tickDuration;
    /**
     * Records the last entity handled, so one unchanged target is checked only once and not on
     * every tick.
     */
    private LivingEntity oldTarget = null;

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        LivingEntity target = pLivingEntity.m_21214_();
        // The oldTarget update sits inside this block, so a target that was too far away is still
        // recorded and is not retried until a different entity takes its place.
        if(target != null && target != oldTarget) {

            if(!target.m_21023_(EffectInit.PASSIVE_POKERUS.get()) && !target.m_21023_(this)) {
                //spread the Pokerus
                float distance = pLivingEntity.m_20270_(target);
                float transmisionRadius = 5.f;
                if(distance < transmisionRadius) {
                    // Infections last 18000 ticks at amplifier 0, and the two false flags mark the
                    // instance as not ambient and hide its particles.
                    target.m_7292_(new MobEffectInstance(this, 18000, 0, false, false));
                }
            }
            oldTarget = target;
        }

        tickDuration = pLivingEntity.m_21124_(this).m_19557_();
        // With fewer than 3 ticks left, the holder gets PASSIVE_POKERUS for 108000 ticks, which
        // hands the active stage over to the passive one just before it ends.
        if(tickDuration < 3){
            pLivingEntity.m_7292_(new MobEffectInstance(EffectInit.PASSIVE_POKERUS.get(), 108000, 0, false, false));
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true; //call applyEffectTick EVERY tick without exception
    }
}

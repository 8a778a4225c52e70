/*
 * Keeps its holder infected indefinitely by renewing itself instead of ever running out. Each tick
 * reads the remaining duration and, once that falls below 73200, re-applies PASSIVE_POKERUS for
 * 108000 ticks with hidden particles. The m_6584_ override makes this check run every tick, and
 * the empty curative list leaves no item cure.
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

public class PassivePokerusEffect extends MobEffect {
    public PassivePokerusEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    private int tickDuration;

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        tickDuration = pLivingEntity.m_21124_(this).m_19557_();
        // Renewal happens about every 108000 - 73200 = 34800 ticks: the duration counts down from
        // 108000 to just under 73200 and then jumps back to full.
        if(tickDuration < 73200) {
            pLivingEntity.m_7292_(new MobEffectInstance(EffectInit.PASSIVE_POKERUS.get(), 108000, 0, false, false));
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        //Not curable
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true; //call applyEffectTick EVERY tick without exception
    }


}

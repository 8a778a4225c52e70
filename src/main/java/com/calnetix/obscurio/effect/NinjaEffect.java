/*
 * Makes the per-tick method run every tick. For non-player holders it calls m_20225_(true) until
 * fewer than 3 ticks remain, then calls m_20225_(false) so the state is undone before the effect
 * ends. m_7048_ returns -500 for any attached attribute modifier, regardless of amplifier. The
 * empty curative list means no item removes the effect.
 */
package com.calnetix.obscurio.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NinjaEffect extends MobEffect {

    public NinjaEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }

    @Override
    public double m_7048_(int potency, AttributeModifier modifier) {
        return -500.f;
    }

    @Override
    public void m_6742_(LivingEntity pVictim, int pAmplifier) {
        // Players are skipped entirely; only other living entities have m_20225_ toggled.
        int tickDuration = pVictim.m_21124_(this).m_19557_();
        if(!(pVictim instanceof Player)) {
            if(tickDuration < 3){
                pVictim.m_20225_(false);
            }
            else {
                pVictim.m_20225_(true);
            }
        }
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}

/*
 * A potion effect with two paths. When it is applied as an instant effect through m_19461_, it
 * plays a sound, works out a duration from the carrier (a potion stack held by a ServerPlayer, a
 * thrown potion, or an area cloud), scales that duration by hitPrecision and applies FLUIDGENDER
 * at amplifier 0. While it is active, the per-tick method runs on every tick, calls m_183634_ to
 * stop fall damage, and lets a ServerPlayer at amplifier 0 dash. A dash swaps the effect for an
 * 80-tick amplifier-1 cooldown, plays AIR_DASH and sends DashS2CPacket to that player.
 */
package com.calnetix.obscurio.effect;

import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.networking.CustomMessages;
import com.calnetix.obscurio.networking.packet.DashS2CPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class FluidGenderEffect extends MobEffect {

    public FluidGenderEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_19461_(Entity mediumEntity, Entity sourceEntity, LivingEntity victim, int potency, double hitPrecision) {

        // The sound plays at the victim's position with no excluded player, so the victim hears it
        // as well.
        victim.m_183503_().m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                SoundEvents.f_12644_, SoundSource.AMBIENT, 0.5f, 1.0f);

        //Potion duration depends on the source, default 3 min
        int length = 3600;
        // For a player carrier, the main hand is checked for an Items.f_42589_ stack first and the
        // off hand second; if neither hand holds one, length stays 3600.
        if(mediumEntity instanceof ServerPlayer) {
            ItemStack source = ((ServerPlayer)mediumEntity).m_21120_(InteractionHand.MAIN_HAND);
            if(!source.m_150930_(Items.f_42589_))
                source = ((ServerPlayer)mediumEntity).m_21120_(InteractionHand.OFF_HAND);

            if(source.m_150930_(Items.f_42589_)) {
                // Only an exact match on obscurio:long_gender_potion raises length to 9600 ticks;
                // any other Potion value keeps the 3600 default.
                String tag = source.m_41783_().m_128461_("Potion");
                //Add extended potions HERE
                if(tag.equals("obscurio:long_gender_potion"))
                    length = 9600;
            }
        } else if (mediumEntity instanceof ThrownPotion) {
            // A thrown potion is matched against Items.f_42736_ instead, but the Potion tag rule
            // is the same.
            ItemStack source = ((ThrownPotion)mediumEntity).m_7846_();
            if(source.m_150930_(Items.f_42736_)) {
                String tag = source.m_41783_().m_128461_("Potion");
                //Add extended potions HERE
                if(tag.equals("obscurio:long_gender_potion"))
                    length = 9600;
            }
        } else if (mediumEntity instanceof AreaEffectCloud) {
            // For a cloud, length becomes half the duration of its FLUIDGENDER entry. If several
            // entries match, the last one wins, and if none match, length stays 3600.
            List<MobEffectInstance> source = ((AreaEffectCloud)mediumEntity).m_146791_().m_43488_();
            for(int i = 0; i < source.size(); i++){
                if(source.get(i).m_19544_().equals(EffectInit.FLUIDGENDER.get())){
                    length = source.get(i).m_19557_()/2;
                    //add extended potions here
                }
            }
        }

        // Example: a long potion with hitPrecision 0.5 gives 9600*0.5 = 4800 ticks, and a cloud
        // entry of 1200 ticks at precision 1.0 gives 600. The incoming potency is not used, so the
        // amplifier is always 0.
        victim.m_7292_(new MobEffectInstance(EffectInit.FLUIDGENDER.get(), Mth.m_14107_(length*hitPrecision), 0, false, true));
        if(victim instanceof ServerPlayer)
            ((ServerPlayer) victim).m_6352_(new TextComponent("You feel your body changing")
                    .m_130940_(ChatFormatting.BLUE), Util.f_137441_);
        super.m_19461_(mediumEntity, sourceEntity, victim, potency, hitPrecision);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        boolean dashSuccessfull = false;
        // Fall-damage cancelling and the dash check run only where m_5776_ on the level is false.
        if(!pLivingEntity.m_183503_().m_5776_())
        {
            //no fall damage while the effect lasts
            pLivingEntity.m_183634_();
            // Amplifier 0 marks a dash as ready. The dash adds an 80-tick instance at amplifier 1,
            // and this test keeps failing while amplifier 1 is current, which is what makes the
            // cooldown work.
            if(pLivingEntity instanceof ServerPlayer && pAmplifier == 0 && !pLivingEntity.m_20096_() && pLivingEntity.m_6144_()) {
                dashSuccessfull = true;
                //Add the dash cooldown
                pLivingEntity.m_7292_(new MobEffectInstance(EffectInit.FLUIDGENDER.get(), 80, 1, false, true));
            }

        }
        // The sound and packet sit outside the block above, but dashSuccessfull can only become
        // true inside it. They therefore happen on that path alone, and the ServerPlayer cast
        // below is backed by the instanceof test.
        if(dashSuccessfull) {
            Level world = pLivingEntity.m_183503_();
            world.m_6263_(null, pLivingEntity.m_20185_(), pLivingEntity.m_20186_(), pLivingEntity.m_20189_(), SoundInit.AIR_DASH.get(), SoundSource.PLAYERS,
                    1f, 1f);
            // The packet goes only to the player who dashed.
            CustomMessages.sendToPlayer(new DashS2CPacket(), (ServerPlayer) pLivingEntity);
        }
        super.m_6742_(pLivingEntity, pAmplifier);
    }


    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true; //want to call applyEffectTick EVERY tick
    }

    @Override
    public boolean m_8093_() {
        return true;
    }
}

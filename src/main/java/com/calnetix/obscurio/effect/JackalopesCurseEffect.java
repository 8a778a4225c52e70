/*
 * For a Player on a level where m_5776_ is false, each firing tick gives a 0.2% chance to summon
 * up to three jackalopes set to hunt that player, and the effect is removed along with
 * regeneration once the player has regeneration. Each summon round tries up to 50 random spots
 * near the player and walks each spot down as far as 10 blocks looking for solid ground. A Rabbit
 * holder instead has a 2% chance of m_146870_ on each firing tick. The empty curative list means
 * no item clears the effect.
 */
package com.calnetix.obscurio.effect;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EntityTypeInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class JackalopesCurseEffect extends MobEffect {

    public JackalopesCurseEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // The interval is 100/(amplifier+3) using integer division: amplifier 0 gives every 33
        // ticks, 1 gives 25 and 2 gives 20, so stronger curses fire more often.
        return pDuration % (100/(pAmplifier+3)) == 0;
    }

    @Override
    public void m_6742_(LivingEntity pVictim, int pAmplifier) {
        if(pVictim instanceof Player && !pVictim.m_183503_().m_5776_()){
            //Rolls a 0.2% chance to spawn more jackalopes
            if(pVictim.m_21187_().nextFloat() < 0.002){
                // The player's position is truncated to whole-block coordinates, which serve as
                // the centre of the search.
                int x = Mth.m_14107_(pVictim.m_20185_());
                int y = Mth.m_14107_(pVictim.m_20186_());
                int z = Mth.m_14107_(pVictim.m_20189_());

                ServerLevel level = (ServerLevel)pVictim.m_183503_();

                // Three rounds, each able to add at most one jackalope, so one successful roll
                // spawns between zero and three.
                int spawnsLeft = 3;
                while(spawnsLeft > 0) {
                    int tries = 50;
                    while(tries > 0) {
                        // Offsets run from -38 to 38 horizontally and from 0 to 5 upward from the
                        // player's block.
                        int x0 = x + Mth.m_14072_(pVictim.m_21187_(), -38, 38);
                        int y0 = y + Mth.m_14072_(pVictim.m_21187_(), 0, 5);
                        int z0 = z + Mth.m_14072_(pVictim.m_21187_(), -38, 38);

                        //pull this height too, check for air below
                        BlockPos blockpos = new BlockPos(x0, y0, z0);

                        boolean weAreOnAir = true;
                        // The downward search runs only when y0 is more than 10 above m_141937_
                        // and below m_141937_ + m_143344_ - 1. Outside that band, weAreOnAir stays
                        // true and the try cannot spawn.
                        if (level.m_141937_() < y0 - 10
                                && level.m_141937_() + level.m_143344_() - 1 > y0) {
                            weAreOnAir = !level.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_();
                            // Steps down one block at a time while the block underneath is not
                            // solid, stopping 10 below y0; if that limit is reached without
                            // finding ground, weAreOnAir stays true.
                            while (weAreOnAir && blockpos.m_123342_() > y0 - 10) {
                                blockpos = blockpos.m_7495_();
                                weAreOnAir = !level.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_();
                            }
                        }

                        // A new entity is built on every try, and it is only added to the level
                        // when all the checks below pass.
                        JackalopeEntity jackalope = EntityTypeInit.JACKALOPE.get().m_20615_(level);
                        //place it at the found spawn point
                        jackalope.m_6034_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_());
                        // All three checks must pass; the last is m_45914_ with a 16-block radius
                        // around the try position, and it must come back false.
                        if (   level.m_45786_(jackalope)
                                && !level.m_46855_(jackalope.m_142469_())
                                && !level.m_45914_(x0, y0, z0, 16.0)) {
                            if(!weAreOnAir) {
                                //only spawn on solid ground, hunting the victim
                                jackalope.m_6710_(pVictim);
                                level.m_7967_(jackalope);
                                // Setting tries to 0, followed by the decrement below, ends this
                                // round after the first successful spawn.
                                tries = 0;
                            }
                        }
                        tries--;
                    }
                    spawnsLeft--;
                }
            }
            //regeneration cures the curse: remove both
            if(pVictim.m_21124_(MobEffects.f_19614_) != null){
                pVictim.m_21195_(MobEffects.f_19614_);
                pVictim.m_21195_(EffectInit.JACKALOPES_CURSE.get());
            }
        }
        // Rabbits are checked separately, so a Rabbit with the curse never triggers spawning.
        if(pVictim instanceof Rabbit && !pVictim.m_183503_().m_5776_()) {
            if(pVictim.m_21187_().nextFloat() < 0.02){
                pVictim.m_146870_();
            }
        }
        super.m_6742_(pVictim, pAmplifier);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        return ret;
    }
}

/*
 * An instant effect (m_8093_ returns true) whose m_19461_ tries up to five times to move the
 * victim to a random point in a cube around it using m_20984_. The cube's half-size is
 * (potency+1)*8*precision. The first success plays SoundEvents.f_11757_ at the new spot and ends
 * the attempts.
 */
package com.calnetix.obscurio.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SpatialInstabilityEffect extends MobEffect {
    public SpatialInstabilityEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
    }

    @Override
    public void m_19461_(Entity mediumEntity, Entity sourceEntity, LivingEntity victim, int potency, double precision) {
        //Teleport approx 8 blocks times the hit percentage in a random direction
        Level world = victim.m_183503_();
        double Xcoord = victim.m_20185_();
        double Ycoord = victim.m_20186_();
        double Zcoord = victim.m_20189_();
        // Example: potency 0 at precision 0.5 gives 4, so each axis moves by a uniform amount
        // between -4 and +4 blocks; potency 1 at full precision gives 16.
        double distanceToTP = (potency + 1) * 8 * precision;
        boolean success = false;
        // Success is tested before tries, so the loop stops at the first successful move. If all
        // five attempts fail, the victim stays where it was and no sound plays.
        for(int tries = 5; !success && tries > 0; tries--){
            double targetX = Xcoord + (distanceToTP*2.d*victim.m_21187_().nextDouble() - distanceToTP);
            // Only Y is clamped, to the range from m_141937_ through m_141937_ + m_143344_ - 1; X
            // and Z are left unclamped.
            double targetY = Mth.m_14008_(Ycoord + (distanceToTP*2.d*victim.m_21187_().nextDouble() - distanceToTP),
                    world.m_141937_(),
                    world.m_141937_() + ((ServerLevel)world).m_143344_() - 1);
            double targetZ = Zcoord + (distanceToTP*2.d*victim.m_21187_().nextDouble() - distanceToTP);
            success = victim.m_20984_(targetX, targetY, targetZ, true);
            if(success)
                world.m_6263_(null, targetX, targetY, targetZ,
                        SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        super.m_19461_(mediumEntity, sourceEntity, victim, potency, precision);
    }

    @Override
    public boolean m_8093_() {
        return true;
    }
}

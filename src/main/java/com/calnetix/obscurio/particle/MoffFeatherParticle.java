/*
 * Client-side sprite particle that starts with the exact speed it was spawned with, slows by
 * friction, and fades from opaque to invisible over a 20-tick life; Provider builds one per spawn
 * request from the sprite set it was created with.
 */
package com.calnetix.obscurio.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MoffFeatherParticle extends TextureSheetParticle {


    protected MoffFeatherParticle(ClientLevel pLevel, double pX, double pY, double pZ, SpriteSet spriteSet, double pXSpeed, double pYSpeed, double pZSpeed) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
        this.f_172258_ = 0.8F;
        // Speeds are assigned again after the super call so the particle moves with exactly the
        // requested velocity.
        this.f_107215_ = pXSpeed;
        this.f_107216_ = pYSpeed;
        this.f_107217_ = pZSpeed;
        this.f_107663_ *= 0.85F;
        // The lifetime also sets the fade rate used in fadeOut.
        this.f_107225_ = 20;
        this.m_108339_(spriteSet);
        this.f_107227_ = 1f;
        this.f_107228_ = 1f;
        this.f_107229_ = 1f;
    }

    @Override
    public void m_5989_() {
        // Alpha is recomputed after the base update on every tick.
        super.m_5989_();
        fadeOut();
    }

    // Alpha falls linearly from 1 to 0 over the particle's lifetime
    private void fadeOut() {
        // The float cast keeps 1/20 from becoming integer 0; with lifetime 20, age 10 gives -0.05
        // * 10 + 1 = 0.5.
        this.f_107230_ = (-(1 / (float) f_107225_) * f_107224_ + 1);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new MoffFeatherParticle(pLevel, pX, pY, pZ, sprites, pXSpeed, pYSpeed, pZSpeed);
        }
    }
}

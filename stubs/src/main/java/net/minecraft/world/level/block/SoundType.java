// Stand-in for Minecraft 1.18.2 (net.minecraft): block sound sets.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, SoundEvents.f_12450_); // STONE
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F, SoundEvents.f_12068_); // METAL
    public static final SoundType f_56744_ = new SoundType(1.0F, 1.0F, SoundEvents.f_11987_); // GLASS

    public final float f_56731_, f_56732_;
    /**
     * Only the step sound; vanilla adds break, place, hit, fall sounds.
     */
    private final SoundEvent stepSound;

    public SoundType(float volume, float pitch, SoundEvent stepSound) {
        f_56731_ = volume; f_56732_ = pitch; this.stepSound = stepSound;
    }

    public SoundEvent m_56776_() { return stepSound; }
}

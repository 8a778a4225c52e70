// Stand-in for Minecraft 1.18.2 (net.minecraft): an effect on an entity: duration, amplifier, and the weaker effect
// hidden behind a stronger one.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible;
    private MobEffectInstance hiddenEffect;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
        hiddenEffect = other.hiddenEffect;
    }

    private void setDetailsFrom(MobEffectInstance o) {
        duration = o.duration; amplifier = o.amplifier; ambient = o.ambient; visible = o.visible; hiddenEffect = o.hiddenEffect;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }

    /**
     * A weaker but longer effect is dropped here; vanilla keeps it as the hidden effect.
     */
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            if (other.duration < duration) {
                MobEffectInstance old = hiddenEffect;
                hiddenEffect = new MobEffectInstance(this);
                hiddenEffect.hiddenEffect = old;
            }
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.duration > duration && other.amplifier == amplifier) {
            duration = other.duration;
            changed = true;
        }
        if (!other.ambient && ambient || changed) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        return changed;
    }

    public boolean m_19552_(LivingEntity entity, Runnable onHiddenSwap) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            tickDown();
            if (duration == 0 && hiddenEffect != null) { setDetailsFrom(hiddenEffect); onHiddenSwap.run(); }
        }
        return duration > 0;
    }

    private void tickDown() { if (hiddenEffect != null) hiddenEffect.tickDown(); duration--; }

    @Override public String toString() { return effect.getRegistryName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}

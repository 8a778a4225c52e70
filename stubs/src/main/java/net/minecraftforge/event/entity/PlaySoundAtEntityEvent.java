// Stand-in for Forge 40 (net.minecraftforge): a sound about to play; cancelling it silences it.
package net.minecraftforge.event.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class PlaySoundAtEntityEvent extends EntityEvent {
    /**
     * Listeners cannot change the sound, volume or pitch here, because this stub has none of
     * Forge's setters.
     */
    private SoundEvent sound;
    private final SoundSource category;
    private final float volume, pitch;

    public PlaySoundAtEntityEvent(Entity entity, SoundEvent sound, SoundSource category, float volume, float pitch) {
        super(entity);
        this.sound = sound; this.category = category; this.volume = volume; this.pitch = pitch;
    }

    public SoundEvent getSound() { return sound; }
    public SoundSource getCategory() { return category; }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
}

/*
 * Queues the mod's sound events in one deferred register through registerSoundEvent, which uses
 * each name both as the registry name and as the sound's location in the "obscurio" namespace. A
 * sound has to be defined under the same name in sounds.json to play, and every field stays empty
 * until register attaches SOUND_EVENTS to the mod event bus and the registry event fires.
 */
package com.calnetix.obscurio.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {

    /**
     * Must stay above the sound fields, since their static initializers call registerSoundEvent,
     * which reads it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "obscurio");



    public static final RegistryObject<SoundEvent> MOFF_SOUND = registerSoundEvent("moff_sound");
    public static final RegistryObject<SoundEvent> FLASH = registerSoundEvent("flash");
    public static final RegistryObject<SoundEvent> DISSAPOINTMENT = registerSoundEvent("dissapointment");
    public static final RegistryObject<SoundEvent> JUDGEMENT = registerSoundEvent("judgement");
    public static final RegistryObject<SoundEvent> YIPPE = registerSoundEvent("yippe");
    public static final RegistryObject<SoundEvent> DISAPEAR = registerSoundEvent("disapear");
    public static final RegistryObject<SoundEvent> HINT_TUNE = registerSoundEvent("hint_tune");
    public static final RegistryObject<SoundEvent> HEALING_SUCCESS = registerSoundEvent("healing_success");
    public static final RegistryObject<SoundEvent> SPELL_FAIL = registerSoundEvent("spell_fail");
    public static final RegistryObject<SoundEvent> AIR_DASH = registerSoundEvent("air_dash");
    public static final RegistryObject<SoundEvent> MOTHMAN_CRY = registerSoundEvent("mothman_cry");
    public static final RegistryObject<SoundEvent> MOTHMAN_HURT = registerSoundEvent("mothman_hurt");
    public static final RegistryObject<SoundEvent> AIR_BUILDUP_PARTIAL = registerSoundEvent("air_buildup_partial");
    public static final RegistryObject<SoundEvent> AIR_BUILDUP_FINISH = registerSoundEvent("air_buildup_finish");

    /**
     * The lambda captures name, so "flash" yields the location obscurio:flash for a SoundEvent
     * created at registration time; a repeated name is rejected by the register.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name){
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("obscurio", name)));
    }

    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}

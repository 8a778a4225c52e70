/*
 * Queues four potions in a deferred register, each wrapping one MobEffectInstance of an effect
 * taken from EffectInit, so those effects must be registered before these suppliers run.
 */
package com.calnetix.obscurio.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PotionInit {

    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "obscurio");

    /**
     * Durations are in ticks at 20 per second: 3600 gives 3 minutes here and 9600 gives 8 minutes
     * for LONG_GENDER_POTION, both at amplifier 0, which is level I.
     */
    public static final RegistryObject<Potion> GENDER_POTION = POTIONS.register("gender_potion",
            () -> new Potion(new MobEffectInstance(EffectInit.FLUIDGENDER.get(), 3600, 0)));

    public static final RegistryObject<Potion> LONG_GENDER_POTION = POTIONS.register("long_gender_potion",
            () -> new Potion(new MobEffectInstance(EffectInit.FLUIDGENDER.get(), 9600, 0)));

    public static final RegistryObject<Potion> SPATIAL_INSTABILITY_POTION = POTIONS.register("spatial_instability_potion",
            () -> new Potion(new MobEffectInstance(EffectInit.SPATIAL_INSTABILITY.get(), 1, 0)));

    /**
     * Same one-tick effect as SPATIAL_INSTABILITY_POTION, but with amplifier 1, which is level II.
     */
    public static final RegistryObject<Potion> STRONG_SPATIAL_INSTABILITY_POTION = POTIONS.register("strong_spatial_instability_potion",
            () -> new Potion(new MobEffectInstance(EffectInit.SPATIAL_INSTABILITY.get(), 1, 1)));


    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}

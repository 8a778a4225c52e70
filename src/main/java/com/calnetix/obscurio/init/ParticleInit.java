/*
 * Queues a single particle type in a deferred register under the "obscurio" namespace; it is
 * created when the registry event fires, after register attaches PARTICLE_TYPES to the mod event
 * bus.
 */
package com.calnetix.obscurio.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleInit {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "obscurio");

    //particles
    public static final RegistryObject<SimpleParticleType> MOFF_FEATHER_PARTICLES =
            PARTICLE_TYPES.register("moff_feather_particles", () -> new SimpleParticleType(true));


    /**
     * Without this call on the mod event bus the particle type is never registered.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}

/*
 * Declares the mod's mob effects in a deferred register under the "obscurio" namespace and
 * attaches that register to an event bus through register(bus). Each effect is created inside a
 * supplier with its category and a colour value, so nothing is built until Forge runs the
 * registration.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.effect.ActivePokerusEffect;
import com.calnetix.obscurio.effect.FluidGenderEffect;
import com.calnetix.obscurio.effect.GoldenCurseEffect;
import com.calnetix.obscurio.effect.JackalopesCurseEffect;
import com.calnetix.obscurio.effect.NinjaEffect;
import com.calnetix.obscurio.effect.PassivePokerusEffect;
import com.calnetix.obscurio.effect.SpatialInstabilityEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "obscurio");

    /**
     * Registered as "fluid_gender" while the field is FLUIDGENDER; any lookup by id needs the
     * underscored name.
     */
    public static final RegistryObject<MobEffect> FLUIDGENDER =
            MOB_EFFECTS.register("fluid_gender", () -> new FluidGenderEffect(MobEffectCategory.NEUTRAL, 0xA142C7));

    /**
     * Active and passive pokerus share the same colour value and category; they differ only in
     * effect class and registry name.
     */
    public static final RegistryObject<MobEffect> ACTIVE_POKERUS = MOB_EFFECTS.register("pokerus_active",
            () -> new ActivePokerusEffect(MobEffectCategory.BENEFICIAL, 14876812));

    public static final RegistryObject<MobEffect> PASSIVE_POKERUS = MOB_EFFECTS.register("pokerus_passive",
            () -> new PassivePokerusEffect(MobEffectCategory.BENEFICIAL, 14876812));

    public static final RegistryObject<MobEffect> SPATIAL_INSTABILITY = MOB_EFFECTS.register("spatial_instability",
            () -> new SpatialInstabilityEffect(MobEffectCategory.HARMFUL, 0x1B181F));

    public static final RegistryObject<MobEffect> GOLDEN_CURSE  = MOB_EFFECTS.register("golden_curse",
            () -> new GoldenCurseEffect(MobEffectCategory.HARMFUL, 0xFAD64A));

    public static final RegistryObject<MobEffect> JACKALOPES_CURSE = MOB_EFFECTS.register("jackalopes_curse",
            () -> new JackalopesCurseEffect(MobEffectCategory.HARMFUL, 0x59171D));

    /**
     * NAMETAG_DISTANCE is fetched inside the supplier, so the attribute is resolved when the
     * effect is built and not when this class loads. The modifier carries a fixed UUID string and
     * an amount of 0 with ADDITION.
     */
    public static final RegistryObject<MobEffect> NINJA = MOB_EFFECTS.register("ninja",
            () -> new NinjaEffect(MobEffectCategory.BENEFICIAL, 0x0A0114)
                    .m_19472_(ForgeMod.NAMETAG_DISTANCE.get(), "6d90fc26-50c3-4535-8ab9-e9859c65a171",
                            0, AttributeModifier.Operation.ADDITION));

    /**
     * Call once with the mod event bus during setup; without it none of the effects above are
     * registered.
     */
    public static void register(IEventBus bus){
        MOB_EFFECTS.register(bus);
    }
}

/*
 * Registers common mod content on the MOD event bus as Forge's loading events fire. The content is
 * serializers for seven global loot modifiers, the shrine recipe type, a particle factory,
 * attribute sets for four entity types and the PlayerSequence capability. Every handler is static
 * and is found through the class annotation, so no instance of this class is ever created. The ids
 * and type pairings written here are the keys the registered entries end up under.
 */
package com.calnetix.obscurio.event;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.entity.MothmanEntity;
import com.calnetix.obscurio.entity.ObscuritaGolemEntity;
import com.calnetix.obscurio.entity.TanukiEntity;
import com.calnetix.obscurio.event.loot.BananaFromJungleLeavesAdditionModifier;
import com.calnetix.obscurio.event.loot.HintFromJungleTempleAdditionModifier;
import com.calnetix.obscurio.event.loot.HintFromShipwreckMapAdditionModifier;
import com.calnetix.obscurio.event.loot.HintFromSimpleDungeonAdditionModifier;
import com.calnetix.obscurio.event.loot.HintFromStrongholdLibraryAdditionModifier;
import com.calnetix.obscurio.event.loot.RabitDropsFromJackalope;
import com.calnetix.obscurio.event.loot.TridentFromElderGuardian;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ParticleInit;
import com.calnetix.obscurio.keybindings.PlayerSequence;
import com.calnetix.obscurio.particle.MoffFeatherParticle;
import com.calnetix.obscurio.recipe.ObscuritaShrineRecipe;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    // Used for Loot Tables
    @SubscribeEvent
    public static void registerModifierSerializers(@Nonnull final RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        // Each serializer gets its id before it is handed to registerAll. The path strings,
        // including the spelling "rabit", are the registered keys, so renaming one changes the id
        // under which that serializer is found.
        event.getRegistry().registerAll(
                new BananaFromJungleLeavesAdditionModifier.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "banana_from_jungle_leaves")),
                new TridentFromElderGuardian.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "trident_from_elder_guardian")),
                new RabitDropsFromJackalope.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "rabit_drops_from_jackalope")),
                new HintFromJungleTempleAdditionModifier.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "hint_from_jungle_temple")),
                new HintFromStrongholdLibraryAdditionModifier.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "hint_from_stronghold_library")),
                new HintFromShipwreckMapAdditionModifier.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "hint_from_shipwreck_map")),
                new HintFromSimpleDungeonAdditionModifier.Serializer().setRegistryName(new ResourceLocation("obscurio",
                        "hint_from_simple_dungeon"))
        );
    }

    // register recipe type
    @SubscribeEvent
    public static void registerRecipeTypes(RegistryEvent.Register<RecipeSerializer<?>> event) {
        // Runs during the recipe serializer registration event and adds
        // ObscuritaShrineRecipe.Type.INSTANCE to Registry.f_122864_ under the string
        // "shrine_offer".
        Registry.m_122961_(Registry.f_122864_, "shrine_offer", ObscuritaShrineRecipe.Type.INSTANCE);
    }
    @SubscribeEvent
    public static void registerParticleFactories(ParticleFactoryRegisterEvent event) {
        // Binds MoffFeatherParticle.Provider's constructor to the moff feather particle type.
        // Calling get() here needs that type's registry entry to exist already when this event
        // fires.
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleInit.MOFF_FEATHER_PARTICLES.get(), MoffFeatherParticle.Provider::new);
    }
    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // Each entity type is paired with the attribute set built by its own class. A new entity
        // type added to EntityTypeInit gets no attributes from this handler until a matching put
        // is added.
        event.put(EntityTypeInit.OBSCURITA_GOLEM.get(), ObscuritaGolemEntity.setAttributes());
        event.put(EntityTypeInit.JACKALOPE.get(), JackalopeEntity.setAttributes());
        event.put(EntityTypeInit.TANUKI.get(), TanukiEntity.setAttributes());
        event.put(EntityTypeInit.MOTHMAN.get(), MothmanEntity.setAttributes());
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Only the capability type is registered here, by class. Nothing in this handler attaches
        // it to any entity.
        event.register(PlayerSequence.class);
    }
}

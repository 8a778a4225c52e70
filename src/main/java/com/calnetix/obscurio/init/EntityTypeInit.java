/*
 * Queues four entity types in a deferred register under the "obscurio" namespace; each supplier
 * runs its EntityType.Builder chain only when the registry event fires, after register has
 * attached ENTITY_TYPES to the mod event bus. Calling get() on one of the RegistryObject fields
 * before that point has no value to return.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.entity.MothmanEntity;
import com.calnetix.obscurio.entity.ObscuritaGolemEntity;
import com.calnetix.obscurio.entity.TanukiEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "obscurio");

    /**
     * The constructor reference must fit the factory shape the builder expects, taking the entity
     * type and the level. m_20712_ receives the full id string, here "obscurio:obscurita_golem"
     * from ResourceLocation.toString().
     */
    public static final RegistryObject<EntityType<ObscuritaGolemEntity>> OBSCURITA_GOLEM =
            ENTITY_TYPES.register("obscurita_golem",
                    () -> EntityType.Builder.m_20704_(ObscuritaGolemEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.8f, 0.9f)
                            .m_20712_(new ResourceLocation("obscurio", "obscurita_golem").toString()));

    /**
     * Unlike the other three, the jackalope is placed in MobCategory.MONSTER rather than CREATURE.
     */
    public static final RegistryObject<EntityType<JackalopeEntity>> JACKALOPE =
            ENTITY_TYPES.register("jackalope",
                    () -> EntityType.Builder.m_20704_(JackalopeEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.5f, 0.6f)
                            .m_20712_(new ResourceLocation("obscurio", "jackalope").toString()));

    public static final RegistryObject<EntityType<TanukiEntity>> TANUKI =
            ENTITY_TYPES.register("tanuki",
                    () -> EntityType.Builder.m_20704_(TanukiEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.75f, 0.8f)
                            .m_20712_(new ResourceLocation("obscurio", "tanuki").toString()));

    public static final RegistryObject<EntityType<MothmanEntity>> MOTHMAN =
            ENTITY_TYPES.register("mothman",
                    () -> EntityType.Builder.m_20704_(MothmanEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.7f, 1.8f)
                            .m_20712_(new ResourceLocation("obscurio", "mothman").toString()));


    /**
     * Must be called with the mod event bus; without it no entity type here is registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}

/*
 * Declares the mod's block entity types in a deferred register under the "obscurio" namespace and
 * hooks that register to an event bus. Each type is built inside a supplier, so its block is
 * fetched from BlockInit only when Forge runs the registration. register(bus) must be called for
 * any of it to take effect.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.block.entity.ObscuritaShrineBlockEntity;
import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "obscurio");

    /**
     * The shrine entity type is tied only to the OBSCURITA_SHRINE block, and
     * ObscuritaShrineBlockEntity::new is the factory for each instance.
     */
    public static final RegistryObject<BlockEntityType<ObscuritaShrineBlockEntity>> OBSCURITA_SHRINE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("obscurita_shrine_block_entity", () -> BlockEntityType.Builder.m_155273_(
                    ObscuritaShrineBlockEntity::new, new Block[]{BlockInit.OBSCURITA_SHRINE.get()}).m_58966_(null));

    /**
     * The tanuki statue entity is bound to ODD_STATUE, which BlockInit registers without a
     * matching item.
     */
    public static final RegistryObject<BlockEntityType<TanukiStatueBlockEntity>> TANUKI_STATUE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("tanuki_statue_block_entity", () -> BlockEntityType.Builder.m_155273_(
                    TanukiStatueBlockEntity::new, new Block[]{BlockInit.ODD_STATUE.get()}).m_58966_(null));


    /**
     * Call once with the mod event bus during setup, before registry events fire; otherwise none
     * of these types are registered.
     */
    public static void register(IEventBus bus){
        BLOCK_ENTITIES.register(bus);
    }
}

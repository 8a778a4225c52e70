/*
 * Declares the mod's blocks in Forge deferred registers under the "obscurio" namespace, most of
 * them with a matching block item. Each entry but one goes through register(), which adds the
 * block to BLOCKS and then builds its item from the returned RegistryObject into the item register
 * shared with ItemInit. ODD_STATUE uses registerBlock() alone and so gets no item. The never()
 * overloads supply constant-false predicates for the glass block. Blocks and items are created
 * only when the registers run their suppliers, not when this class loads.
 */
package com.calnetix.obscurio.init;

import com.google.common.base.Supplier;
import com.calnetix.obscurio.Obscurio;
import com.calnetix.obscurio.block.InmovableBlock;
import com.calnetix.obscurio.block.ObscurioOreBlock;
import com.calnetix.obscurio.block.ObscurioShrineBlock;
import com.calnetix.obscurio.block.ObscurioTotemBlock;
import com.calnetix.obscurio.block.TanukiStatueBlock;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "obscurio");
    /**
     * Not a separate register: block items go into ItemInit's item register and are registered
     * along with it rather than with BLOCKS.
     */
    public static final DeferredRegister<Item> ITEMS = ItemInit.ITEMS;

    /**
     * Plain building block. The stairs and slab below repeat its material, colour, strength values
     * and sound, so a change meant for the whole set has to be made in each entry.
     */
    public static final RegistryObject<Block> OBSCURITA_BLOCK =
            register("obscurita_block",
                    () -> new Block(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76422_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * The stairs get their base state from OBSCURITA_BLOCK through a lambda, so
     * OBSCURITA_BLOCK.get() is not called while this class's static fields are being set up.
     */
    public static final RegistryObject<Block> OBSCURITA_STAIRS =
            register("obscurita_stairs",
                    () -> new StairBlock(() -> OBSCURITA_BLOCK.get().m_49966_(),
                            BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76422_)
                                    .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * Declared as RegistryObject<SlabBlock> rather than Block, which register()'s type parameter
     * allows, so callers get the slab type without a cast.
     */
    public static final RegistryObject<SlabBlock> OBSCURITA_SLAB =
            register("obscurita_slab",
                    () -> new SlabBlock(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76422_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * Only this totem uses ObscurioTotemBlock. The dormant and transing totems below copy its
     * properties but are plain Block instances, so behaviour defined in ObscurioTotemBlock does
     * not apply to them.
     */
    public static final RegistryObject<Block> OBSCURITA_TOTEM =
            register("obscurita_totem",
                    () -> new ObscurioTotemBlock(BlockBehaviour.Properties
                            .m_60944_(Material.f_76279_, MaterialColor.f_76382_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_).m_60991_((state, getter, pos) -> true)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Block> OBSCURITA_TOTEM_DORMANT =
            register("obscurita_totem_dormant",
                    () -> new Block(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76382_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_).m_60991_((state, getter, pos) -> true)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Block> TRANSING_TOTEM =
            register("transing_totem",
                    () -> new Block(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76382_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_).m_60991_((state, getter, pos) -> true)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * The two ore blocks share one block class and identical properties; only the registry name
     * tells them apart.
     */
    public static final RegistryObject<Block> OBSCURITA_ORE =
            register("obscurita_ore",
                    () -> new ObscurioOreBlock(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56742_).m_60999_()),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Block> OBSCURITA_ORE_DEEPSLATE =
            register("obscurita_ore_deepslate",
                    () -> new ObscurioOreBlock(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56742_).m_60999_()),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * Its block takes a single strength value of 50.0F. Its item gets different item properties
     * and no OBSCURIO_TAB call, unlike the other entries.
     */
    public static final RegistryObject<Block> FAKE_BEDROCK =
            register("fake_bedrock",
                    () -> new InmovableBlock(BlockBehaviour.Properties.m_60944_(Material.f_76282_, MaterialColor.f_76365_)
                            .m_60978_(50.0F).m_60918_(SoundType.f_56742_).m_60999_()),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41486_()));

    /**
     * BlockEntityInit binds the shrine block entity type to this block, so renaming or removing it
     * affects that registration too.
     */
    public static final RegistryObject<Block> OBSCURITA_SHRINE =
            register("obscurita_shrine",
                    () -> new ObscurioShrineBlock(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76422_)
                            .m_60913_(2.0F,4.0F).m_60918_(SoundType.f_56743_)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * Every predicate passed here is one of the never() overloads, so each of these properties
     * evaluates to false for any state, position or entity type.
     */
    public static final RegistryObject<Block> OBSCURITA_GLASS =
            register("obscurita_glass",
                    () -> new GlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_)
                            .m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60955_()
                            .m_60922_((state, getter, pos, entityType) -> never(state, getter, pos, entityType))
                            .m_60924_(BlockInit::never)
                            .m_60960_(BlockInit::never)
                            .m_60971_(BlockInit::never)),
                object -> () -> new BlockItem(object.get(), new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));


    /**
     * Registered through registerBlock() directly, so unlike every other block here it gets no
     * block item. BlockEntityInit ties the tanuki statue block entity to it.
     */
    public static final RegistryObject<Block> ODD_STATUE = registerBlock("odd_statue",
            () -> new TanukiStatueBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60955_().m_60913_(2.5f, 6f)));

    /**
     * Boxed Boolean overload for predicates that also receive an entity type; it ignores every
     * argument and returns false.
     */
    private static Boolean never(BlockState state, BlockGetter getter, BlockPos pos, EntityType<?> entityType) {
        return false;
    }

    /**
     * Three-argument overload that the glass block's method references resolve to; it likewise
     * ignores its arguments.
     */
    private static boolean never(BlockState state, BlockGetter getter, BlockPos pos) {
        return false;
    }

    /**
     * Adds only the block to BLOCKS. The supplier is stored and called later by Forge, not here.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<? extends T> block){
        return BLOCKS.register(name, block);
    }

    // Registers the block together with a matching item built from it
    private static <T extends Block> RegistryObject<T> register(String name,
                                                                Supplier<? extends T> block,
                                                                Function<RegistryObject<T>, Supplier<? extends Item>> item){
        // The block is registered first so its RegistryObject exists for the item function. The
        // item supplier calls object.get() only when the item is created, which is why it receives
        // the RegistryObject and not the block.
        RegistryObject<T> obj = registerBlock(name, block);
        // The item takes the same name as the block, so both share one registry id.
        ITEMS.register(name, item.apply(obj));
        return obj;
    }
}

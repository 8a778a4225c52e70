/*
 * Attaches the mod's content registers, listeners and config file when the loader constructs this
 * class, then adds brewing recipes and network messages once common setup fires. The constructor
 * hands each deferred register to the mod event bus and hooks setup onto the same bus. It also
 * places the game-event handlers on the Forge bus, adding the client handler only on the client
 * dist. Setup later reads potions and items through get(), which resolves because their registers
 * were attached earlier in the constructor.
 */
package com.calnetix.obscurio;

import com.calnetix.obscurio.configs.ObscurioCommonConfigs;
import com.calnetix.obscurio.event.ModEvents;
import com.calnetix.obscurio.event.ModEventsClient;
import com.calnetix.obscurio.init.BlockEntityInit;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EnchantmentInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.MenuTypeInit;
import com.calnetix.obscurio.init.ParticleInit;
import com.calnetix.obscurio.init.PotionInit;
import com.calnetix.obscurio.init.RecipeInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.networking.CustomMessages;
import com.calnetix.obscurio.utilities.BetterBrewingRecipe;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

@Mod(Obscurio.MOD_ID)
public class Obscurio {

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "obscurio";


    public static final CreativeModeTab OBSCURIO_TAB = new CreativeModeTab("obscurio") {
        @OnlyIn(Dist.CLIENT)
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ItemInit.OBSCURITA.get());
        }
    };

    public Obscurio() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each deferred register must reach the mod bus here, before registry events fire, or its
        // entries are never created and every later get() on them fails.
        SoundInit.SOUND_EVENTS.register(modEventBus);
        EffectInit.MOB_EFFECTS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        BlockInit.BLOCKS.register(modEventBus);
        PotionInit.POTIONS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        MenuTypeInit.MENUS.register(modEventBus);
        RecipeInit.SERIALIZERS.register(modEventBus);
        ParticleInit.PARTICLE_TYPES.register(modEventBus);
        EnchantmentInit.ENCHANTMENTS.register(modEventBus);
        EntityTypeInit.ENTITY_TYPES.register(modEventBus);

        // setup runs during common setup, after the registers above have filled their entries.
        modEventBus.addListener(this::setup);

        GeckoLib.initialize();

        // The COMMON spec is bound to the file name obscurio-common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ObscurioCommonConfigs.SPEC,"obscurio-common.toml");

        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ModEvents());

        // The supplier returns a method reference, so ModEventsClient is touched only when the
        // dist is CLIENT and never loads on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> Obscurio::clientEventsRegister);
    }

    public static void clientEventsRegister() {
        MinecraftForge.EVENT_BUS.register(new ModEventsClient());
    }

    private void setup(final FMLCommonSetupEvent event)
    {
        // Common setup runs in parallel across mods, so enqueueWork moves message registration and
        // brewing additions onto the main thread.
        event.enqueueWork(() -> {
            CustomMessages.register();
            // The second and fourth recipes take the potions made by the first and third as
            // inputs, so each stronger form is brewed from its base potion.
            BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43602_, ItemInit.GENDER_STONE.get(), PotionInit.GENDER_POTION.get()));
            BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(PotionInit.GENDER_POTION.get(), Items.f_42451_, PotionInit.LONG_GENDER_POTION.get()));
            BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(Potions.f_43602_, Items.f_42730_, PotionInit.SPATIAL_INSTABILITY_POTION.get()));
            BrewingRecipeRegistry.addRecipe(new BetterBrewingRecipe(PotionInit.SPATIAL_INSTABILITY_POTION.get(), Items.f_42525_, PotionInit.STRONG_SPATIAL_INSTABILITY_POTION.get()));

        });
    }


}

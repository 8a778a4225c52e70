/*
 * Registers the shrine recipe serializer under "shrine_offer", so recipe JSON whose type is
 * "obscurio:shrine_offer" is read by ObscuritaShrineRecipe.Serializer.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.recipe.ObscuritaShrineRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeInit {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "obscurio");

    /**
     * The supplier returns the existing singleton INSTANCE instead of building a new serializer,
     * so the registered object and that field are the same one.
     */
    public static final RegistryObject<RecipeSerializer<ObscuritaShrineRecipe>> SHRINE_OFFER_SERIALIZER =
            SERIALIZERS.register("shrine_offer", () -> ObscuritaShrineRecipe.Serializer.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}

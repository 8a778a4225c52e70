/*
 * Defines a recipe for a shrine whose container has four slots: slots 0 to 2 are inputs and slot 3
 * is a catalyst, each matched against the ingredient at the same index. An ingredient that accepts
 * a barrier marks an input slot as required empty and the catalyst as unchecked, so one class
 * covers recipes with fewer than three inputs. Type and Serializer each expose a single INSTANCE.
 * The serializer builds recipes from JSON with an output object and an ingredients array. Over the
 * network it writes and reads them as ingredient count, each ingredient, then the output, in that
 * order.
 */
package com.calnetix.obscurio.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * recipeItems must have at least four entries, since m_5818_ reads indices 0 to 3.
 */
public class ObscuritaShrineRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;


    public ObscuritaShrineRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    public NonNullList<Ingredient> getRecipeItems() {
        return this.recipeItems;
    }

    // An ingredient that accepts a barrier stands for an input slot that must be empty, and for a
    // catalyst (slot 3) that may be anything or nothing
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Each later slot check is ANDed into result, so one failing slot fails the match; e.g.
        // with a barrier at index 2, inputs A and B match only if slot 2 is empty.
        boolean result = false;

        // The check is whether the ingredient accepts a barrier stack. When it does, the slot must
        // be empty, and the ingredient's test is not used on the slot.
        if (this.recipeItems.get(0).test(new ItemStack(Blocks.f_50375_))) {
            result = pContainer.m_8020_(0).m_41619_();
        } else {
            result = this.recipeItems.get(0).test(pContainer.m_8020_(0));
        }
        if (this.recipeItems.get(1).test(new ItemStack(Blocks.f_50375_))) {
            result = result && pContainer.m_8020_(1).m_41619_();
        } else {
            result = result && this.recipeItems.get(1).test(pContainer.m_8020_(1));
        }
        if (this.recipeItems.get(2).test(new ItemStack(Blocks.f_50375_))) {
            result = result && pContainer.m_8020_(2).m_41619_();
        } else {
            result = result && this.recipeItems.get(2).test(pContainer.m_8020_(2));
        }
        // Only the non-barrier case is tested for the catalyst, so a barrier ingredient here lets
        // slot 3 hold anything.
        if (!this.recipeItems.get(3).test(new ItemStack(Blocks.f_50375_))) {
            result = result && this.recipeItems.get(3).test(pContainer.m_8020_(3));
        }

        return result;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Returns the stored output whatever the container holds.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts any width and height, so the recipe never depends on grid size.
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<ObscuritaShrineRecipe> {
        private Type() {}
        /**
         * The private constructor keeps this the only instance.
         */
        public static final Type INSTANCE = new Type();
        /**
         * Joined with the obscurio namespace to form Serializer.ID.
         */
        public static final String ID = "shrine_offer";
    }

    public static class Serializer implements RecipeSerializer<ObscuritaShrineRecipe> {

        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("obscurio", Type.ID);

        @Override
        public ObscuritaShrineRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // Always four entries, filled from the first four array items; extra items are
            // ignored, and a shorter array makes ingredients.get throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(4, Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new ObscuritaShrineRecipe(pRecipeId, output, inputs);
        }

        @Override
        public @Nullable ObscuritaShrineRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The size is the int written first by m_6178_, so the two methods must keep the same
            // order: count, ingredients, output.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            ItemStack output = pBuffer.m_130267_();
            return new ObscuritaShrineRecipe(pRecipeId, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, ObscuritaShrineRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.getRecipeItems().size());
            for (Ingredient ing : pRecipe.getRecipeItems()) {
                ing.m_43923_(pBuffer);
            }
            // Writes the stack from m_8043_ after the ingredients, matching the read order above.
            pBuffer.writeItemStack(pRecipe.m_8043_(), false);
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            // Ignores the given name and returns the singleton, so the registry name always stays
            // ID.
            return INSTANCE;
        }

        @Nullable
        @Override
        public ResourceLocation getRegistryName() {
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            // RecipeSerializer.class is a raw class, so castClass's unchecked cast is what lets it
            // be returned as the generic Class type.
            return Serializer.castClass(RecipeSerializer.class);
        }

        @SuppressWarnings("unchecked")
        private static <G> Class<G> castClass(Class<?> cls) {
            return (Class<G>)cls;
        }
    }
}

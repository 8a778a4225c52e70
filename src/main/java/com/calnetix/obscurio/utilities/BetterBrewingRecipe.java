package com.calnetix.obscurio.utilities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

/**
 * Brews a bottle of one potion with one ingredient into a bottle of the same kind holding another potion.
 */
public class BetterBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public BetterBrewingRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // Only the potion is compared, so a bottle of any kind holding the input potion matches.
        return PotionUtils.m_43579_(input) == this.input;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        // Only the item is compared. Count and tags of the ingredient are ignored.
        return ingredient.m_41720_() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // A non-matching pair yields the empty stack, never null.
        if (!this.isInput(input) || !this.isIngredient(ingredient)) {
            return ItemStack.f_41583_;
        }
        // The output keeps the input's bottle (drinkable, splash or lingering).
        return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), this.output);
    }
}

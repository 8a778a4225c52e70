/*
 * Checks brewing through Forge's BrewingRecipeRegistry: four mod potions come from the right base
 * potion and ingredient, and any unmatched pair gives an empty stack.
 */
package com.calnetix.obscurio.utilities;

import static com.calnetix.obscurio.init.PotionInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.ItemInit;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.Test;
import standin.Host;

/**
 * The static block gets the host when the class loads, before any test reads the registered items
 * and potions.
 */
class BetterBrewingRecipeTest {
    static { Host.get(); }

    private static ItemStack brew(Item bottle, Potion base, Item ingredient) {
        // Puts the base potion on a bottle stack and asks the registry for the result with one
        // ingredient; with no matching recipe the result is an empty stack.
        return BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(bottle), base), new ItemStack(ingredient));
    }

    @Test
    void brewsTheFourPotionsKeepingTheBottle() {
        assertSame(GENDER_POTION.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, ItemInit.GENDER_STONE.get())));
        assertSame(LONG_GENDER_POTION.get(), PotionUtils.m_43579_(brew(Items.f_42589_, GENDER_POTION.get(), Items.f_42451_)));
        assertSame(SPATIAL_INSTABILITY_POTION.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, Items.f_42730_)));
        // The strong potion's result keeps the f_42736_ bottle it was brewed in.
        ItemStack strong = brew(Items.f_42736_, SPATIAL_INSTABILITY_POTION.get(), Items.f_42525_);
        assertSame(Items.f_42736_, strong.m_41720_());
        assertSame(STRONG_SPATIAL_INSTABILITY_POTION.get(), PotionUtils.m_43579_(strong));
    }

    @Test
    void aWrongBaseOrIngredientBrewsNothing() {
        assertTrue(brew(Items.f_42589_, Potions.f_43599_, ItemInit.GENDER_STONE.get()).m_41619_());
        // f_42525_ brews from SPATIAL_INSTABILITY_POTION but nothing from f_43602_.
        assertTrue(brew(Items.f_42589_, Potions.f_43602_, Items.f_42525_).m_41619_());
    }
}

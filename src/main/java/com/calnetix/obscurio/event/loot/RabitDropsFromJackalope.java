/*
 * Global loot modifier that adds a random count of one configured item to loot meeting its
 * conditions. The item is set in the modifier's JSON, and the nested Serializer reads and writes
 * it under the "addition" key.
 */
package com.calnetix.obscurio.event.loot;

import com.google.gson.JsonObject;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loot modifier that appends zero to two of the configured rabbit drop to loot matching its
 * conditions.
 */
public class RabitDropsFromJackalope extends LootModifier {
    /**
     * The item to add, fixed at construction by Serializer.read.
     */
    private final Item addition;

    protected RabitDropsFromJackalope(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // nextInt(3) yields 0, 1 or 2; a roll of 0 adds nothing.
        int amount = context.m_78933_().nextInt(3);
        // The zero case is skipped so no empty stack goes into the list; a roll of 2 adds a single
        // stack of two.
        if (amount>0){
            generatedLoot.add(new ItemStack(addition, amount));
        }
        // The same list, changed in place, is returned.
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<RabitDropsFromJackalope> {

        @Override
        public RabitDropsFromJackalope read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // The item is found by looking up the "addition" id in the Forge item registry.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new RabitDropsFromJackalope(conditionsIn, addition);
        }

        @Override
        public JsonObject write(RabitDropsFromJackalope instance) {
            // Writes the conditions plus the "addition" key in the form read expects, so a written
            // modifier reads back as the same item.
            JsonObject json = makeConditions(instance.conditions);
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }
    }
}

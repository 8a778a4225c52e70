/*
 * Gives generated loot roughly a one-in-four chance of gaining a single configured item when the
 * modifier's conditions match. The nested Serializer takes the item from the "addition" JSON field
 * and writes it back under that key along with the conditions.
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

public class TridentFromElderGuardian extends LootModifier {
    private final Item addition;
    protected TridentFromElderGuardian(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // nextFloat() returns a value from 0 inclusive to 1 exclusive. With the strict > below,
        // only rolls above 0.75 qualify, about 25% of the time; a roll of exactly 0.75 adds
        // nothing.
        float roll = context.m_78933_().nextFloat();
        if (roll>0.75f){
            // Always exactly one item, unlike the hint modifiers that vary the count.
            generatedLoot.add(new ItemStack(addition, 1));
        }
        // Returns the same list, with at most one item appended.
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<TridentFromElderGuardian> {

        @Override
        public TridentFromElderGuardian read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // Looks up the item named by the "addition" id string; the item is not fixed in code,
            // so the JSON decides what drops.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new TridentFromElderGuardian(conditionsIn, addition);
        }

        @Override
        public JsonObject write(TridentFromElderGuardian instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Writes the item's registry id under "addition", the key read() expects.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }
    }
}

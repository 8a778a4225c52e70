/*
 * Adds a random number of one configured item to generated loot when the modifier's conditions
 * match, with two chances to add nothing. A coin flip decides first, then a draw of 0 to 2 sets
 * the count. The nested Serializer reads the item from the "addition" JSON field and writes it
 * back under that key with the conditions.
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

public class HintFromSimpleDungeonAdditionModifier extends LootModifier {
    private final Item addition;

    protected HintFromSimpleDungeonAdditionModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        int amount =0;
        // The first draw gates the second: on false, the count stays 0 and the second draw is
        // never made.
        boolean coinFlip = context.m_78933_().nextBoolean();
        if (coinFlip){
            // Only reached on a true flip, giving 0, 1 or 2 with equal odds. Overall that is 1/2 +
            // 1/2 × 1/3 = 2/3 chance of nothing, 1/6 for one item and 1/6 for two.
            amount = context.m_78933_().nextInt(3);
        }
        else{
            amount = 0;
        }
        // A zero count would make an empty stack, so both zero paths add nothing.
        if (amount>0){
            generatedLoot.add(new ItemStack(addition, amount));
        }
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<HintFromSimpleDungeonAdditionModifier> {

        @Override
        public HintFromSimpleDungeonAdditionModifier read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // Builds the item from the "addition" id string; conditionsIn comes already parsed
            // from the conditions section of the JSON.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new HintFromSimpleDungeonAdditionModifier(conditionsIn, addition);
        }

        @Override
        public JsonObject write(HintFromSimpleDungeonAdditionModifier instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Stores the item's registry id under "addition" so read() can rebuild the same
            // modifier.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }
    }
}

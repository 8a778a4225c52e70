/*
 * Adds zero, one or two of one configured item to generated loot whenever the modifier's
 * conditions pass, drawing the count from the loot context's random generator. The nested
 * Serializer builds the modifier from the item id in the "addition" JSON field and writes that id
 * and the conditions back out.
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

public class HintFromStrongholdLibraryAdditionModifier extends LootModifier {
    private final Item addition;

    protected HintFromStrongholdLibraryAdditionModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // nextInt(3) returns 0, 1 or 2 with equal odds; a 2, for example, adds one stack of two
        // items, and a 0 adds nothing.
        int amount = context.m_78933_().nextInt(3);
        // This guard keeps an empty zero-count stack out of the loot.
        if (amount>0){
            generatedLoot.add(new ItemStack(addition, amount));
        }
        // The list is modified in place; loot already present is left as it was.
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<HintFromStrongholdLibraryAdditionModifier> {

        @Override
        public HintFromStrongholdLibraryAdditionModifier read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // Reads the "addition" string, turns it into a ResourceLocation and looks up the item
            // in the Forge item registry.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new HintFromStrongholdLibraryAdditionModifier(conditionsIn, addition);
        }

        @Override
        public JsonObject write(HintFromStrongholdLibraryAdditionModifier instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Uses the registry key of the stored item, so the written JSON holds the same id
            // format that read() parses.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }

    }
}

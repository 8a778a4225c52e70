/*
 * Adds one stack of a configured item, of random size, to loot that Forge's global loot modifier
 * system has already generated, once the modifier's conditions match. The nested Serializer builds
 * the modifier from JSON by reading an item id under "addition". It writes the modifier back with
 * its conditions under the same key.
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

public class HintFromJungleTempleAdditionModifier extends LootModifier {
    private final Item addition;

    protected HintFromJungleTempleAdditionModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // nextInt(7) gives 0 to 6 with equal odds, so about one roll in seven adds nothing. Any
        // other roll adds one stack of 1 to 6 items; a roll of 4, for example, appends a single
        // stack of four.
        int amount = context.m_78933_().nextInt(7);
        // Zero is skipped because a stack of zero items is empty, and appending it would put an
        // empty entry in the loot.
        if (amount>0){
            generatedLoot.add(new ItemStack(addition, amount));
        }
        // The incoming list is changed in place and returned, so entries already rolled by the
        // loot table are kept.
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<HintFromJungleTempleAdditionModifier> {

        @Override
        public HintFromJungleTempleAdditionModifier read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // Finds the item by the id string in the "addition" field; the conditions are parsed
            // by the caller and arrive as conditionsIn.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new HintFromJungleTempleAdditionModifier(conditionsIn, addition);
        }

        @Override
        public JsonObject write(HintFromJungleTempleAdditionModifier instance) {
            JsonObject json = makeConditions(instance.conditions);
            // Writes the item's registry id under the same "addition" key that read() looks for,
            // next to the conditions produced by makeConditions.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }
    }

}

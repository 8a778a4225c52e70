/*
 * Global loot modifier that, for loot matching its conditions, adds one of a configured item about
 * one time in ten. The item comes from the "addition" entry of its JSON, read by the nested
 * Serializer, and write produces the same entry again.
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
 * Loot modifier that sometimes adds a single configured item to loot matching its conditions.
 */
public class BananaFromJungleLeavesAdditionModifier extends LootModifier {
    /**
     * Set once from JSON by the serializer and never changed.
     */
    private final Item addition;

    /**
     * Instances are built by Serializer.read rather than directly.
     */
    protected BananaFromJungleLeavesAdditionModifier(LootItemCondition[] conditionsIn, Item addition) {
        super(conditionsIn);
        this.addition = addition;
    }

    /**
     * Forge runs this only when the conditions given to the constructor hold. The list passed in
     * is changed in place and returned.
     */
    @Nonnull
    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        // Leaves are broken often, so only a roll above 0.9 (about one in ten) drops one item.
        float roll = context.m_78933_().nextFloat();
        if (roll>0.9f){
            generatedLoot.add(new ItemStack(addition, 1));
        }
        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<BananaFromJungleLeavesAdditionModifier> {

        @Override
        public BananaFromJungleLeavesAdditionModifier read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
            // The "addition" string must be a valid resource location; it is resolved to an item
            // through the Forge item registry.
            Item addition = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(object, "addition")));
            return new BananaFromJungleLeavesAdditionModifier(conditionsIn, addition);
        }

        @Override
        public JsonObject write(BananaFromJungleLeavesAdditionModifier instance) {
            // Writes the conditions and the "addition" key that read expects.
            JsonObject json = makeConditions(instance.conditions);
            // The item's registry key is written as a string, so read turns it back into the same
            // item.
            json.addProperty("addition", ForgeRegistries.ITEMS.getKey(instance.addition).toString());
            return json;
        }
    }
}

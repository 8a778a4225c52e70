// Stand-in for Forge 40 (net.minecraftforge): the forge:loot_table_id loot condition.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    public static final ResourceLocation LOOT_TABLE_ID = new ResourceLocation("forge", "loot_table_id");
    private final ResourceLocation targetLootTableId;

    public LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    /** Stand-in: the loot table this condition picks. */
    public ResourceLocation getTargetLootTableId() {
        return targetLootTableId;
    }

    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): a loot roll's context (random source and queried table).
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private final Random random;
    private final ResourceLocation queriedLootTableId;

    public LootContext(Random random, ResourceLocation queriedLootTableId) {
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public Random m_78933_() {
        return random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }
}

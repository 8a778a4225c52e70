// Stand-in for Minecraft 1.18.2 (net.minecraft): biomes, reduced to their categories.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }

    public enum BiomeCategory {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THE_END, BEACH, FOREST, OCEAN, DESERT, RIVER,
        SWAMP, MUSHROOM, NETHER, UNDERGROUND, MOUNTAIN
    }
}

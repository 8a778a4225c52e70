// Stand-in for Minecraft 1.18.2 (net.minecraft): places on average once every `chance` chunks.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    /** Stand-in: the 1-in-chance rarity. */
    public int chance() {
        return chance;
    }
}

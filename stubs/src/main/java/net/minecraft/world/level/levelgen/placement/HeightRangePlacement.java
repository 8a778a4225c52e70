// Stand-in for Minecraft 1.18.2 (net.minecraft): places within a height range.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.TrapezoidHeight;

/**
 * Holds its height provider only; it picks no heights for positions, as the game's does.
 */
public class HeightRangePlacement extends PlacementModifier {
    private final HeightProvider height;

    private HeightRangePlacement(HeightProvider height) {
        this.height = height;
    }

    public static HeightRangePlacement m_191683_(HeightProvider height) {
        return new HeightRangePlacement(height);
    }

    /** triangle(min, max), as in vanilla. */
    public static HeightRangePlacement m_191692_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return m_191683_(TrapezoidHeight.m_162006_(minInclusive, maxInclusive));
    }

    /** Stand-in: the height distribution. */
    public HeightProvider height() {
        return height;
    }
}

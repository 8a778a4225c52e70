// Stand-in for Minecraft 1.18.2 (net.minecraft): trapezoid (plateau 0: triangle) height distribution.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Keeps the bounds only; no height is sampled.
 */
public record TrapezoidHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int plateau) implements HeightProvider {
    public static TrapezoidHeight m_162006_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new TrapezoidHeight(minInclusive, maxInclusive, 0);
    }
}

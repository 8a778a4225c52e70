// Stand-in for Minecraft 1.18.2 (net.minecraft): repeats a placement `count` times per chunk.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier {
    private final IntProvider count;

    private CountPlacement(IntProvider count) {
        this.count = count;
    }

    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(ConstantInt.m_146483_(count));
    }

    /** Stand-in: the count per chunk. */
    public IntProvider count() {
        return count;
    }
}

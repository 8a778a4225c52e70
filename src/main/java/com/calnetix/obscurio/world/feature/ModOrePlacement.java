package com.calnetix.obscurio.world.feature;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModOrePlacement {

    /**
     * Same order as the vanilla ore placements: veins per chunk, spread within the chunk, the
     * height range, then the biome filter.
     */
    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        // count is veins per chunk. heightRange goes in unchanged, so the caller sets the vertical
        // spread. List.of rejects a null heightRange.
        return List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), heightRange, BiomeFilter.m_191561_());
    }

}

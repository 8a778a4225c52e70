package com.calnetix.obscurio.world.gen;

import com.calnetix.obscurio.world.feature.ModPlacedFeatures;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ModOddStatueGeneration {

    /**
     * Runs for each loading biome. Only biomes whose category is exactly TAIGA get the statue
     * feature.
     */
    public static void generateOddStatues(final BiomeLoadingEvent event) {

        // Odd statues only appear in taiga biomes, which is where the hints send the player.
        if (event.getCategory() == Biome.BiomeCategory.TAIGA) {

            // Placed on the surface like the totems.
            List<Holder<PlacedFeature>> base = event.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
            // Adds to the biome's own list for this step in place. Nothing is returned to the
            // event.
            base.add(ModPlacedFeatures.ODD_STATUE_PLACED);

        }

    }

}

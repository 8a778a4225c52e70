/*
 * Adds the totem placed feature to the surface-structure step of each biome that BiomeDictionary
 * does not tag as water.
 */
package com.calnetix.obscurio.world.gen;

import com.calnetix.obscurio.world.feature.ModPlacedFeatures;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ModTotemGeneration {

    public static void generateTotems(final BiomeLoadingEvent event) {

        // BiomeDictionary looks biomes up by ResourceKey, so the event's biome name is wrapped in
        // one.
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registry.f_122885_, event.getName());
        Set<BiomeDictionary.Type> types = BiomeDictionary.getTypes(key);

        // An empty type set passes this check, so such a biome still gets the totem.
        if (!types.contains(BiomeDictionary.Type.WATER)) {

            List<Holder<PlacedFeature>> base = event.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
            // Appending to this list changes the generation settings being built for the biome.
            base.add(ModPlacedFeatures.OBSCURITA_TOTEM_PLACED);

        }

    }

}

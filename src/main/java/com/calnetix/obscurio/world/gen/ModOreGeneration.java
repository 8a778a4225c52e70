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

public class ModOreGeneration {

    public static void generateOres(final BiomeLoadingEvent event) {

        // Looks up the biome's Forge types from its registry key, as the totem generation does.
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registry.f_122885_, event.getName());
        // The key is rebuilt from the event's name. Biomes whose dictionary types lack OVERWORLD
        // get no ore.
        Set<BiomeDictionary.Type> types = BiomeDictionary.getTypes(key);

        // Obscurita ore generates in every overworld biome, water ones included.
        if (types.contains(BiomeDictionary.Type.OVERWORLD)) {

            List<Holder<PlacedFeature>> base = event.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
            // The ore is added to the underground-ores step, not the surface step the statues use.
            base.add(ModPlacedFeatures.OBSCURITA_ORE_PLACED);

        }

    }

}

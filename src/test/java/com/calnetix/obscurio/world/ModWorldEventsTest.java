/*
 * Checks where the mod's placed features go as biomes load, and that their settings come from
 * ObscurioCommonConfigs. BiomeHost fires a loading event per vanilla biome and returns the events
 * by biome id. Each biome's generation builder can then be read after the mod's handlers have run.
 */
package com.calnetix.obscurio.world;

import static com.calnetix.obscurio.world.feature.ModPlacedFeatures.ODD_STATUE_PLACED;
import static com.calnetix.obscurio.world.feature.ModPlacedFeatures.OBSCURITA_ORE_PLACED;
import static com.calnetix.obscurio.world.feature.ModPlacedFeatures.OBSCURITA_TOTEM_PLACED;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calnetix.obscurio.configs.ObscurioCommonConfigs;
import com.calnetix.obscurio.init.BlockInit;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.heightproviders.TrapezoidHeight;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import org.junit.jupiter.api.Test;

import standin.BiomeHost;
import standin.Host;

/** The mod's features as the host loads vanilla biomes. */
class ModWorldEventsTest {
    private final Host host = Host.get();

    @Test
    void landBiomesGetTheTotemAndAllOverworldOnesTheOreTaigaAlsoTheStatue() {
        Map<ResourceLocation, BiomeLoadingEvent> events = BiomeHost.fireBiomeLoading();
        // These are pairs of biome name and expected surface features: plains and desert get the
        // totem, taiga the totem then the statue, and ocean nothing.
        Object[] expected = {"plains", List.of(OBSCURITA_TOTEM_PLACED), "taiga", List.of(OBSCURITA_TOTEM_PLACED, ODD_STATUE_PLACED),
                "desert", List.of(OBSCURITA_TOTEM_PLACED), "ocean", List.of()};
        for (int i = 0; i < expected.length; i += 2) {
            BiomeGenerationSettingsBuilder gen = events.get(new ResourceLocation((String) expected[i])).getGeneration();
            // The biome name is the failure message, so a failing pair names its biome.
            assertEquals(expected[i + 1], gen.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES), (String) expected[i]);
            // Each of these four biomes gets the ore among its underground ores.
            assertEquals(List.of(OBSCURITA_ORE_PLACED), gen.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES));
        }
        // nether_wastes gets no ore, unlike the biomes above.
        assertEquals(List.of(), events.get(new ResourceLocation("nether_wastes")).getGeneration()
                .getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    @Test
    void featuresTakeTheirSizesCountsRaritiesAndHeightsFromTheConfig() {
        PlacedFeature totem = OBSCURITA_TOTEM_PLACED.m_203334_();
        // The totem's first placement modifier is a RarityFilter with the configured chance.
        assertEquals(ObscurioCommonConfigs.OBSCURITA_TOTEM_RARITY.get(), ((RarityFilter) totem.placement().get(0)).chance());
        // The totem is a block column whose first layer has the configured height and is made of
        // the totem block.
        BlockColumnConfiguration.Layer column = ((BlockColumnConfiguration) totem.feature().m_203334_().config()).layers().get(0);
        assertEquals(ObscurioCommonConfigs.OBSCURITA_TOTEM_HEIGHT.get(), column.height().m_142737_());
        assertEquals(BlockInit.OBSCURITA_TOTEM.get(), column.state().state().m_60734_());

        PlacedFeature ore = OBSCURITA_ORE_PLACED.m_203334_();
        OreConfiguration vein = (OreConfiguration) ore.feature().m_203334_().config();
        // The vein has the configured size and targets the ore, then its deepslate form, in that
        // order.
        assertEquals(ObscurioCommonConfigs.OBSCURITA_ORE_VEIN_SIZE.get(), vein.f_67839_);
        assertEquals(List.of(BlockInit.OBSCURITA_ORE.get(), BlockInit.OBSCURITA_ORE_DEEPSLATE.get()),
                vein.f_161005_.stream().map(t -> t.f_161033_.m_60734_()).toList());
        // Modifiers are read by index. Index 0 is the configured count per chunk and index 2 a
        // trapezoid from -80 to 80, fixed rather than configured; index 1 is not checked.
        assertEquals(ObscurioCommonConfigs.OBSCURITA_ORE_VEINS_PER_CHUNK.get(), ((CountPlacement) ore.placement().get(0)).count().m_142737_());
        TrapezoidHeight height = (TrapezoidHeight) ((HeightRangePlacement) ore.placement().get(2)).height();
        assertEquals(List.of(-80, 80), List.of(height.minInclusive().value(), height.maxInclusive().value()));

        // The statue's first placement modifier is a RarityFilter with the configured chance.
        assertEquals(ObscurioCommonConfigs.ODD_STATUE_RARITY.get(), ((RarityFilter) ODD_STATUE_PLACED.m_203334_().placement().get(0)).chance());
    }
}

/*
 * Wraps each configured feature with placement modifiers and registers the result under a
 * "_placed" name, giving the holders that the gen classes add to biomes. Rarity and vein counts
 * come from the common config when the class initialises.
 */
package com.calnetix.obscurio.world.feature;

import com.calnetix.obscurio.configs.ObscurioCommonConfigs;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {

    public static final Holder<PlacedFeature> OBSCURITA_TOTEM_PLACED =
            PlacementUtils.m_206513_("obscurita_totem_placed", ModConfiguredFeatures.OBSCURITA_TOTEM, 
            new PlacementModifier[]{RarityFilter.m_191900_(ObscurioCommonConfigs.OBSCURITA_TOTEM_RARITY.get()), PlacementUtils.f_195353_});

    /**
     * Veins per chunk come from config, and placement is kept to a height range whose anchors are
     * built from -80 and 80.
     */
    public static final Holder<PlacedFeature> OBSCURITA_ORE_PLACED =
            PlacementUtils.m_206509_("obscurita_ore_placed", ModConfiguredFeatures.OBSCURITA_ORE,
            ModOrePlacement.commonOrePlacement(ObscurioCommonConfigs.OBSCURITA_ORE_VEINS_PER_CHUNK.get(), 
            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-80), VerticalAnchor.m_158930_(80))));

    /**
     * Modifiers apply in list order, so the rarity check runs before the in-square spread and the
     * biome filter.
     */
    public static final Holder<PlacedFeature> ODD_STATUE_PLACED =
            PlacementUtils.m_206513_("odd_statue_placed", ModConfiguredFeatures.ODD_STATUE, 
            new PlacementModifier[]{RarityFilter.m_191900_(ObscurioCommonConfigs.ODD_STATUE_RARITY.get()), InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_, BiomeFilter.m_191561_()});

}

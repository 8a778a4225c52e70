/*
 * Builds the configured features for the totem column, the two-block ore and the odd statue, each
 * registered under a string name and later wrapped with placement rules by ModPlacedFeatures.
 * Every value is built once in a static initializer, so the BlockInit objects and common config
 * must be ready when the class first loads, and config values read then stay fixed.
 */
package com.calnetix.obscurio.world.feature;

import com.calnetix.obscurio.configs.ObscurioCommonConfigs;
import com.calnetix.obscurio.init.BlockInit;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.util.valueproviders.BiasedToBottomInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class ModConfiguredFeatures {

    /**
     * Column height is drawn from a bottom-biased range from 1 up to the configured totem height,
     * so short totems come up more often than tall ones.
     */
    public static final Holder<ConfiguredFeature<BlockColumnConfiguration, ?>> OBSCURITA_TOTEM =
            FeatureUtils.m_206488_("obscurita_totem", 
            Feature.f_190875_,
            BlockColumnConfiguration.m_191224_(
                BiasedToBottomInt.m_146367_(1, ObscurioCommonConfigs.OBSCURITA_TOTEM_HEIGHT.get()),
                BlockStateProvider.m_191382_(BlockInit.OBSCURITA_TOTEM.get())
            ));

    /**
     * Holds one target per ore block, each pairing an OreFeatures rule test with a state of that
     * block; the ore feature below uses both.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_OBSCURITA_ORES = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, BlockInit.OBSCURITA_ORE.get().m_49966_()),
            OreConfiguration.m_161021_(OreFeatures.f_195073_, BlockInit.OBSCURITA_ORE_DEEPSLATE.get().m_49966_()));

    /**
     * Vein size is the configured value as read at class load.
     */
    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> OBSCURITA_ORE =
            FeatureUtils.m_206488_("obscurita_ore",
            Feature.f_65731_, 
            new OreConfiguration(OVERWORLD_OBSCURITA_ORES, ObscurioCommonConfigs.OBSCURITA_ORE_VEIN_SIZE.get()));

    public static final Holder<ConfiguredFeature<SimpleBlockConfiguration, ?>> ODD_STATUE =
            FeatureUtils.m_206488_("odd_statue", Feature.f_65741_, 
            new SimpleBlockConfiguration(BlockStateProvider.m_191384_(BlockInit.ODD_STATUE.get().m_49966_())));

}

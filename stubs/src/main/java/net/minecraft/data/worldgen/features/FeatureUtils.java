// Stand-in for Minecraft 1.18.2 (net.minecraft): configured features, held by the holder handed back.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(
            String name, F feature, FC config) {
        // The name is ignored and nothing is registered; Minecraft registers the feature in the
        // built-in registry.
        return (Holder) Holder.m_205709_(new ConfiguredFeature<>(feature, config));
    }
}

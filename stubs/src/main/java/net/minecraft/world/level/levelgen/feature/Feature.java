// Stand-in for Minecraft 1.18.2 (net.minecraft): feature kinds, reduced to the ones the mod configures.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/**
 * Places nothing; the game's Feature has a codec and a place method.
 */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<BlockColumnConfiguration> f_190875_ = new Feature<>("block_column");
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("ore");
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("simple_block");

    private final String name;

    private Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

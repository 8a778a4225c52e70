// Stand-in for Minecraft 1.18.2 (net.minecraft): ore replacement rules.
package net.minecraft.data.worldgen.features;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class OreFeatures {
    public static final RuleTest f_195072_ = new TagMatchTest(new ResourceLocation("minecraft", "stone_ore_replaceables"));
    public static final RuleTest f_195073_ = new TagMatchTest(new ResourceLocation("minecraft", "deepslate_ore_replaceables"));
}

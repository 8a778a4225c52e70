// Stand-in for Minecraft 1.18.2 (net.minecraft): a test of which blocks a feature may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): a height distribution for placement.
package net.minecraft.world.level.levelgen.heightproviders;

public interface HeightProvider {
}

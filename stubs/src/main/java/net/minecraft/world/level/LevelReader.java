// Stand-in for Minecraft 1.18.2 (net.minecraft): read access to a level.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {}

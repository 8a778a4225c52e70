// Stand-in for Minecraft 1.18.2 (net.minecraft): local difficulty (not modelled).
package net.minecraft.world;

public class DifficultyInstance {}

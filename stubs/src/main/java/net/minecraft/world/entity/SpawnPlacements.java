// Stand-in for Minecraft 1.18.2 (net.minecraft): spawn placement types.
package net.minecraft.world.entity;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }
}

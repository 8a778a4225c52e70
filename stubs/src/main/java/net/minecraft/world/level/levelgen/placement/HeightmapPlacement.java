// Stand-in for Minecraft 1.18.2 (net.minecraft): moves a placement onto a heightmap's surface.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

public class HeightmapPlacement extends PlacementModifier {
    private final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement m_191702_(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }

    /** Stand-in: the heightmap used. */
    public Heightmap.Types heightmap() {
        return heightmap;
    }
}

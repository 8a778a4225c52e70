// Stand-in for Minecraft 1.18.2 (net.minecraft): block shapes, kept as one box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;
    public VoxelShape(AABB box) { this.box = box; }
}

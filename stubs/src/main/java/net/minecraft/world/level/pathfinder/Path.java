// Stand-in for Minecraft 1.18.2 (net.minecraft): a path to a target, which may not reach it.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    private final boolean reached;

    public Path(BlockPos target, boolean reached) { this.target = target; this.reached = reached; }

    public BlockPos m_77406_() { return target; }
    public boolean m_77403_() { return reached; }
}

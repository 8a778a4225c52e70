// Stand-in for Minecraft 1.18.2 (net.minecraft): block rotations.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction d) {
        if (d.m_122430_() != 0) return d;
        for (int i = 0; i < ordinalTurns(); i++) d = d.m_122427_();
        return d;
    }

    private int ordinalTurns() { return this == CLOCKWISE_90 ? 1 : this == CLOCKWISE_180 ? 2 : this == COUNTERCLOCKWISE_90 ? 3 : 0; }
}

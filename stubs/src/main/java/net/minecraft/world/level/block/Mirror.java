// Stand-in for Minecraft 1.18.2 (net.minecraft): block mirroring.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) {
        boolean flips = this == LEFT_RIGHT ? d.m_122431_() != 0 : this == FRONT_BACK && d.m_122429_() != 0;
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}

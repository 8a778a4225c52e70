// Stand-in for Minecraft 1.18.2 (net.minecraft): AI goals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    /**
     * Keeps the caller's set; Minecraft copies it into its own.
     */
    public void m_7021_(EnumSet<Flag> f) { flags = f; }
    protected static int m_186073_(int ticks) { return (ticks + 1) / 2; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): targets the last attacker.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { super(mob); }

    /**
     * Ignores the classes and alerts no one, unlike Minecraft.
     */
    public HurtByTargetGoal m_26044_(Class<?>... alertOthers) { return this; }

    @Override public boolean m_8036_() { return f_26135_.m_142581_() != null && f_26135_.m_142581_().m_6084_(); }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26135_.m_142581_()); }
}

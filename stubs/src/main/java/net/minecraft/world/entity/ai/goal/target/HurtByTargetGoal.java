// Stand-in for Minecraft 1.18.2 (net.minecraft): targets the last attacker while it lives; the mob lets go when it stops.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { this.mob = mob; }

    public HurtByTargetGoal m_26044_(Class<?>... alertOthers) { return this; }

    @Override public boolean m_8036_() { return mob.m_142581_() != null && mob.m_142581_().m_6084_(); }
    @Override public boolean m_8045_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }
    @Override public void m_8056_() { mob.m_6710_(mob.m_142581_()); }
    @Override public void m_8041_() { mob.m_6710_(null); }
}

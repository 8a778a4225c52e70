// Stand-in for Minecraft 1.18.2 (net.minecraft): MeleeAttackGoal; movement and looking are not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {}

    @Override public boolean m_8036_() { return false; }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): WaterAvoidingRandomStrollGoal; movement and looking are not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}

    @Override public boolean m_8036_() { return false; }
}

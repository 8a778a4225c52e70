// Stand-in for Minecraft 1.18.2 (net.minecraft): FloatGoal; movement and looking are not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override public boolean m_8036_() { return false; }
}

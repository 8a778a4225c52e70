// Stand-in for Minecraft 1.18.2 (net.minecraft): LookAtPlayerGoal; movement and looking are not modelled, so it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {}

    @Override public boolean m_8036_() { return false; }
}

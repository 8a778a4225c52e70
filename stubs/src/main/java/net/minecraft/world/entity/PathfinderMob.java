// Stand-in for Minecraft 1.18.2 (net.minecraft): mobs that walk by pathfinding.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }

    @Override protected void m_8097_() {}
    /**
     * Loads and saves nothing, unlike Minecraft's mobs.
     */
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}

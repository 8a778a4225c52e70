// Stand-in for Minecraft 1.18.2 (net.minecraft): lightning bolts.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    /**
     * Ticks do nothing bolt-specific here; Minecraft's bolt lights fires and strikes entities.
     */
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean v) { visualOnly = v; }
    public boolean isVisualOnly() { return visualOnly; }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): experience orbs.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public int f_20770_;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        f_20770_ = value;
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { f_20770_ = tag.m_128448_("Value"); }
    /**
     * Saves Value only; Minecraft also saves Health, Age and Count.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128376_("Value", (short) f_20770_); }
}

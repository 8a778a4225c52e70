// Stand-in for Minecraft 1.18.2 (net.minecraft): creepers and their saved explosion radius.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int explosionRadius = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /**
     * Only the radius is saved; the game also saves Fuse.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128344_("ExplosionRadius", (byte) explosionRadius); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("ExplosionRadius")) explosionRadius = tag.m_128445_("ExplosionRadius"); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): rabbits and their type.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Only stores the number; the game also gives type 99 attack goals.
 */
public class Rabbit extends Animal {
    private int rabbitType;

    public Rabbit(EntityType<? extends Rabbit> type, Level level) { super(type, level); }

    public void m_29733_(int type) { rabbitType = type; }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("RabbitType", rabbitType); }
    @Override protected void m_7378_(CompoundTag tag) { rabbitType = tag.m_128451_("RabbitType"); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): phantoms.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * The game's Phantom is a FlyingMob.
 */
public class Phantom extends PathfinderMob {
    public Phantom(EntityType<? extends Phantom> type, Level level) { super(type, level); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): animals (vanilla's pig, cow and the like are plain animals here).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Animal extends PathfinderMob {
    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
}

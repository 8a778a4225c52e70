// Stand-in for Minecraft 1.18.2 (net.minecraft): animals that fly.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean m_142592_();
}

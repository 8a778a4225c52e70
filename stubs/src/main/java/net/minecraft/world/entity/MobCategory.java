// Stand-in for Minecraft 1.18.2 (net.minecraft): spawn categories and their despawn distances.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC;

    public int m_21611_() { return 128; }
    public int m_21612_() { return 32; }
}

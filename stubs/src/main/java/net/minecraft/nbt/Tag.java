// Stand-in for Minecraft 1.18.2 (net.minecraft): NBT tags (compound and list; plain values are kept as Java values).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): an int source for world generation.
package net.minecraft.util.valueproviders;

public abstract class IntProvider {

    public abstract int m_142737_();
}

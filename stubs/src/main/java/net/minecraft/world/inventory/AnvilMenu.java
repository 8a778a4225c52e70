// Stand-in for Minecraft 1.18.2 (net.minecraft): the anvil's repair cost step.
package net.minecraft.world.inventory;

public class AnvilMenu {
    public static int m_39025_(int cost) { return cost * 2 + 1; }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): per-item use cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    /**
     * Unlike the game, no client is told of the cooldown.
     */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, tickCount + ticks); }

    /** Stand-in: ticks left on the item's cooldown. */
    public int remaining(Item item) { return Math.max(0, cooldowns.getOrDefault(item, tickCount) - tickCount); }

    public void m_41518_() { tickCount++; cooldowns.values().removeIf(end -> end <= tickCount); }
}

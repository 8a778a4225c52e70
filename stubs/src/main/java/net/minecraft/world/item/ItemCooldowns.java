// Stand-in for Minecraft 1.18.2 (net.minecraft): per-item use cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }

    /** Stand-in: ticks left on the item's cooldown. */
    public int remaining(Item item) { int[] c = cooldowns.get(item); return c == null ? 0 : Math.max(0, c[1] - tickCount); }

    public void m_41518_() { tickCount++; cooldowns.values().removeIf(c -> c[1] <= tickCount); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): attributes with a default and a range.
package net.minecraft.world.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String descriptionId;
    private final double defaultValue, min, max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max;
    }

    public double m_22082_() { return defaultValue; }
    /**
     * Clamps here, like Minecraft's ranged attribute, but a NaN stays NaN rather than becoming
     * min.
     */
    public double m_6740_(double v) { return Math.max(min, Math.min(max, v)); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): dimension types, told apart by their effects location.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    public static final DimensionType OVERWORLD = new DimensionType(new ResourceLocation("overworld"));
    public static final DimensionType NETHER = new DimensionType(new ResourceLocation("the_nether"));

    private final ResourceLocation effectsLocation;

    public DimensionType(ResourceLocation effectsLocation) { this.effectsLocation = effectsLocation; }

    public ResourceLocation m_63969_() { return effectsLocation; }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): particle types.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleType<T extends ParticleOptions> extends ForgeRegistryEntry<ParticleType<?>> {
    /**
     * Vanilla keeps this flag; here it is dropped.
     */
    protected ParticleType(boolean overrideLimiter) {}
}

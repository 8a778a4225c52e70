// Stand-in for Minecraft 1.18.2 (net.minecraft.client): a particle's sprites; a sprite is given as its texture location.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
    ResourceLocation m_142125_(Random random);
}

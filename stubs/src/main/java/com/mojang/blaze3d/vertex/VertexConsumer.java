// Stand-in for Mojang's Blaze3D (com.mojang.blaze3d): a vertex sink; nothing is drawn.
package com.mojang.blaze3d.vertex;

/**
 * No methods, unlike Minecraft's vertex consumer.
 */
public interface VertexConsumer {
}

// Stand-in for Minecraft 1.18.2 (net.minecraft.client): hands out a buffer per render type (a test may pass a recording lambda).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
}

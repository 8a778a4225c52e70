// Stand-in for Mojang's Blaze3D (com.mojang.blaze3d): render state; shader textures must exist on the classpath.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import standin.ClientAssets;

public class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        // Keeps the supplier without calling it, whereas Minecraft calls it and keeps the returned
        // shader.
        shader = supplier;
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void m_157456_(int slot, ResourceLocation texture) {
        ClientAssets.require(texture);
        shaderTextures[slot] = texture;
    }
}

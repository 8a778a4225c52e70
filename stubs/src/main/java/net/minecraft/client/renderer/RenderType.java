// Stand-in for Minecraft 1.18.2 (net.minecraft.client): render types as a name plus the texture they draw with (null for block layers).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {

    public static RenderType m_110466_() {
        return new RenderType("translucent", null);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }
}

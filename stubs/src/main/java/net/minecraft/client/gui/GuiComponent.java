// Stand-in for Minecraft 1.18.2 (net.minecraft.client): GUI drawing; blits are recorded with the texture bound at the time.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
    /** Stand-in record: one blit (shader texture 0 at the time, screen x/y, texture u/v, width/height). */
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Blit> blits = new ArrayList<>();

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(RenderSystem.shaderTextures[0], x, y, u, v, width, height));
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft.client): an entity renderer; the base draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    // Vanilla declares this as m_5478_(T); it takes Entity here so the mod's decompiled bridge methods m_5478_(Entity) override it.
    public abstract ResourceLocation m_5478_(Entity entity);

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }
}

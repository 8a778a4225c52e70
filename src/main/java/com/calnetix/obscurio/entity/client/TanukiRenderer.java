/*
 * Draws the tanuki with GeckoLib's geo renderer, TanukiModel and one fixed texture. The
 * constructor sets f_114477_ to 0.45. getRenderType applies m_85841_ with 0.35 on all axes, the
 * smallest factor among these renderers, before calling the superclass.
 */
package com.calnetix.obscurio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calnetix.obscurio.entity.TanukiEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TanukiRenderer extends GeoEntityRenderer<TanukiEntity> {
    public TanukiRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TanukiModel());
        this.f_114477_ = 0.45f;
    }

    @Override
    public ResourceLocation getTextureLocation(TanukiEntity animatable) {
        // The argument is ignored, so every tanuki shares this texture.
        return new ResourceLocation("obscurio", "textures/entity/tanuki/tanuki.png");
    }

    @Override
    public RenderType getRenderType(TanukiEntity animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // This is applied before the super call so the superclass gets the changed stack.
        poseStack.m_85841_(0.35F, 0.35F, 0.35F);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // Throws ClassCastException if the entity is not a TanukiEntity.
        return getTextureLocation((TanukiEntity) entity);
    }
}

/*
 * Draws the jackalope through GeckoLib's geo entity renderer, using JackalopeModel and one fixed
 * texture shared by every instance. Each getRenderType call applies m_85841_ with 0.7 on all three
 * axes to the pose stack, then defers to the GeckoLib implementation.
 */
package com.calnetix.obscurio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calnetix.obscurio.entity.JackalopeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class JackalopeRenderer extends GeoEntityRenderer<JackalopeEntity> {
    public JackalopeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new JackalopeModel());
        this.f_114477_ = 0.3f;
    }

    @Override
    public ResourceLocation getTextureLocation(JackalopeEntity instance) {
        return new ResourceLocation("obscurio", "textures/entity/jackalope/jackalope.png");
    }

    @Override
    public RenderType getRenderType(JackalopeEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This runs before the super call, so the stack that the superclass receives already
        // carries this change.
        stack.m_85841_(0.7F, 0.7F, 0.7F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // The cast assumes only JackalopeEntity instances reach this renderer, and any other
        // entity throws ClassCastException.
        return getTextureLocation((JackalopeEntity) entity);
    }
}

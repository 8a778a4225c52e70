/*
 * Draws the obscurita golem through GeckoLib's geo renderer, using ObscuritaGolemModel and a
 * single fixed texture. The constructor sets f_114477_ to 0.3, and getRenderType applies m_85841_
 * with 0.8 on each axis to the pose stack before delegating.
 */
package com.calnetix.obscurio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calnetix.obscurio.entity.ObscuritaGolemEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ObscuritaGolemRenderer extends GeoEntityRenderer<ObscuritaGolemEntity> {
    public ObscuritaGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ObscuritaGolemModel());
        this.f_114477_ = 0.3f;
    }

    @Override
    public ResourceLocation getTextureLocation(ObscuritaGolemEntity instance) {
        return new ResourceLocation("obscurio", "textures/entity/obscurita_golem/obscurita_golem.png");
    }

    @Override
    public RenderType getRenderType(ObscuritaGolemEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // This stays ahead of super.getRenderType so the superclass sees the already changed
        // stack. The 0.8 factor lives only here, so changing the golem's size means editing this
        // line.
        stack.m_85841_(0.8F, 0.8F, 0.8F);
        return super.getRenderType(animatable, partialTicks, stack, renderTypeBuffer, vertexBuilder, packedLightIn, textureLocation);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // The cast is unchecked, so it throws ClassCastException if given any entity other than an
        // ObscuritaGolemEntity.
        return getTextureLocation((ObscuritaGolemEntity) entity);
    }
}

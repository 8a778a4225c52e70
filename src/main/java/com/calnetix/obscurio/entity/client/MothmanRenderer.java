/*
 * Draws the mothman with GeckoLib's geo renderer and MothmanModel, then adds a glowing-areas layer
 * that renders a separate eyes texture over the base one. The base texture is fixed for every
 * instance. The layer's model and texture lookups read the renderer's animatable field instead of
 * their own argument.
 */
package com.calnetix.obscurio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calnetix.obscurio.entity.MothmanEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.layer.LayerGlowingAreasGeo;

public class MothmanRenderer extends GeoEntityRenderer<MothmanEntity> {
    public MothmanRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MothmanModel());
        this.f_114477_ = 0.6f;
        // The texture and model functions ignore their geo argument and use this.animatable. The
        // third function ignores the texture it is given and always builds its render type from
        // the mothman_eyes path.
        addLayer(new LayerGlowingAreasGeo<>(
                this,
                (geo) -> getGeoModelProvider().getTextureLocation(this.animatable),
                (geo) -> getGeoModelProvider().getModelLocation(this.animatable),
                (texture) -> RenderType.m_110488_(new ResourceLocation("obscurio:textures/entity/mothman/mothman_eyes.png"))
        ));
    }

    @Override
    public ResourceLocation getTextureLocation(MothmanEntity animatable) {
        return new ResourceLocation("obscurio", "textures/entity/mothman/mothman_texture.png");
    }

    @Override
    public RenderType getRenderType(MothmanEntity animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        poseStack.m_85841_(1F, 1F, 1F);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    public ResourceLocation m_5478_(Entity entity) {
        // The cast is unchecked, so any entity that is not a MothmanEntity throws
        // ClassCastException.
        return getTextureLocation((MothmanEntity) entity);
    }
}

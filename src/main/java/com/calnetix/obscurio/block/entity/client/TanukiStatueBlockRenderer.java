/*
 * Draws tanuki statue block entities through GeckoLib, with TanukiStatueBlockModel supplying the
 * asset paths. The constructor hands the dispatcher context and a new model to GeoBlockRenderer.
 * The render-type hook is then called during rendering, and it both shrinks the pose stack and
 * picks the render type.
 */
package com.calnetix.obscurio.block.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class TanukiStatueBlockRenderer extends GeoBlockRenderer<TanukiStatueBlockEntity> {
    public TanukiStatueBlockRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn, new TanukiStatueBlockModel());
    }

    @Override
    public RenderType getRenderType(TanukiStatueBlockEntity animatable, float partialTicks, PoseStack stack, @Nullable MultiBufferSource renderTypeBuffer, @Nullable VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Scaling by 0.35 on each axis happens as a side effect of choosing the render type, so
        // the statue is drawn at about a third of its geometry's size.
        stack.m_85841_(.35f, .35f, .35f);
        // The texture comes from getTextureLocation on the model path, not from the
        // textureLocation argument, so both must keep naming the same file.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}

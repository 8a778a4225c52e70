package com.calnetix.obscurio.entity.client;

import com.calnetix.obscurio.entity.TanukiEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the tanuki; geometry, texture and animations all resolve under the obscurio
 * namespace, and the texture matches the one TanukiRenderer returns.
 */
public class TanukiModel extends AnimatedGeoModel<TanukiEntity> {
    /**
     * Paths are relative to the obscurio asset root, so renaming a file means changing the
     * matching string here.
     */
    @Override
    public ResourceLocation getModelLocation(TanukiEntity object)
    {
        return new ResourceLocation("obscurio", "geo/tanuki.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TanukiEntity object)
    {
        return new ResourceLocation("obscurio", "textures/entity/tanuki/tanuki.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TanukiEntity animatable) {
        // Every animation the tanuki plays is looked up in this one file.
        return new ResourceLocation("obscurio", "animations/tanuki.animation.json");
    }
}

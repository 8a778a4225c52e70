package com.calnetix.obscurio.entity.client;

import com.calnetix.obscurio.entity.MothmanEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the mothman; geometry, texture and animations all resolve under the obscurio
 * namespace, and the texture matches the one MothmanRenderer returns.
 */
public class MothmanModel extends AnimatedGeoModel<MothmanEntity> {
    /**
     * Paths are relative to the obscurio asset root, so renaming a file means changing the
     * matching string here.
     */
    @Override
    public ResourceLocation getModelLocation(MothmanEntity object)
    {
        return new ResourceLocation("obscurio", "geo/mothman.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(MothmanEntity object)
    {
        // This texture file is named mothman_texture.png, not after the bare entity name as the
        // other models' textures are.
        return new ResourceLocation("obscurio", "textures/entity/mothman/mothman_texture.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MothmanEntity animatable) {
        return new ResourceLocation("obscurio", "animations/mothman.animation.json");
    }
}

package com.calnetix.obscurio.entity.client;

import com.calnetix.obscurio.entity.JackalopeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the jackalope; geometry, texture and animations all resolve under the obscurio
 * namespace, and the texture matches the one JackalopeRenderer returns.
 */
public class JackalopeModel extends AnimatedGeoModel<JackalopeEntity> {
    /**
     * Paths are relative to the obscurio asset root, so renaming a file means changing the
     * matching string here.
     */
    @Override
    public ResourceLocation getModelLocation(JackalopeEntity object)
    {
        return new ResourceLocation("obscurio", "geo/jackalope.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(JackalopeEntity object)
    {
        return new ResourceLocation("obscurio", "textures/entity/jackalope/jackalope.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(JackalopeEntity animatable) {
        // Every animation the jackalope plays is looked up in this one file.
        return new ResourceLocation("obscurio", "animations/jackalope.animation.json");
    }
}

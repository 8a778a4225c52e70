package com.calnetix.obscurio.entity.client;

import com.calnetix.obscurio.entity.ObscuritaGolemEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * GeckoLib model for the obscurita golem; geometry, texture and animations all resolve under the obscurio
 * namespace, and the texture matches the one ObscuritaGolemRenderer returns.
 */
public class ObscuritaGolemModel extends AnimatedGeoModel<ObscuritaGolemEntity> {
    /**
     * Paths are relative to the obscurio asset root, so renaming a file means changing the
     * matching string here.
     */
    @Override
    public ResourceLocation getModelLocation(ObscuritaGolemEntity object)
    {
        return new ResourceLocation("obscurio", "geo/obscurita_golem.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ObscuritaGolemEntity object)
    {
        // Both the folder and the file carry the full obscurita_golem name, matching the geo and
        // animation files.
        return new ResourceLocation("obscurio", "textures/entity/obscurita_golem/obscurita_golem.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ObscuritaGolemEntity animatable) {
        return new ResourceLocation("obscurio", "animations/obscurita_golem.animation.json");
    }
}

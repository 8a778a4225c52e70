/*
 * Points GeckoLib at the tanuki statue's geometry, texture and animation files, all under the
 * obscurio namespace. Each path is fixed and ignores the block entity passed in, so every statue
 * uses the same assets. The animation file is named tanuki rather than tanuki_statue, so renaming
 * assets must keep both spellings in step.
 */
package com.calnetix.obscurio.block.entity.client;

import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TanukiStatueBlockModel extends AnimatedGeoModel<TanukiStatueBlockEntity> {
    @Override
    public ResourceLocation getModelLocation(TanukiStatueBlockEntity object)
    {
        return new ResourceLocation("obscurio", "geo/tanuki_statue.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TanukiStatueBlockEntity object)
    {
        return new ResourceLocation("obscurio", "textures/block/tanuki_statue.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TanukiStatueBlockEntity animatable) {

        return new ResourceLocation("obscurio", "animations/tanuki.animation.json");
    }
}

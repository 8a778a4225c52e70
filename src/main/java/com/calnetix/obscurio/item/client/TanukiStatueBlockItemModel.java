/*
 * Points GeckoLib at the files for the tanuki statue's item form, each a fixed "obscurio" path
 * regardless of the argument. The texture comes from the textures/block folder, and the animation
 * file is named tanuki rather than tanuki_statue.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.TanukiStatueAnimatedItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TanukiStatueBlockItemModel extends AnimatedGeoModel<TanukiStatueAnimatedItem> {

    @Override
    public ResourceLocation getModelLocation(TanukiStatueAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "geo/tanuki_statue.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TanukiStatueAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "textures/block/tanuki_statue.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TanukiStatueAnimatedItem animatable) {
        return new ResourceLocation("obscurio", "animations/tanuki.animation.json");
    }
}

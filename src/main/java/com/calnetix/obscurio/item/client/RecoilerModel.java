/*
 * Points GeckoLib at the recoiler's animation, geometry and texture files. Each method ignores its
 * argument and returns a fixed "obscurio" path, so all recoilers share the same assets, and any
 * renamed file needs its path changed here.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.RecoilerAnimatedItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RecoilerModel extends AnimatedGeoModel<RecoilerAnimatedItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(RecoilerAnimatedItem animatable) {
        return new ResourceLocation("obscurio", "animations/recoiler.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(RecoilerAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "geo/recoiler.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RecoilerAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "textures/item/recoiler.png");
    }
}

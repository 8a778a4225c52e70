/*
 * Points GeckoLib at the obscurita detector's animation, geometry and texture files. Each method
 * ignores its argument and returns a fixed path in the "obscurio" namespace, so every detector
 * shares one set of assets, and each path must match a file under the mod's assets.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.ObscuritaDetectorAnimatedItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ObscuritaDetectorModel extends AnimatedGeoModel<ObscuritaDetectorAnimatedItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(ObscuritaDetectorAnimatedItem animatable) {
        return new ResourceLocation("obscurio", "animations/obscurita_detector.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(ObscuritaDetectorAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "geo/obscurita_detector.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ObscuritaDetectorAnimatedItem object)
    {
        return new ResourceLocation("obscurio", "textures/item/obscurita_detector.png");
    }
}

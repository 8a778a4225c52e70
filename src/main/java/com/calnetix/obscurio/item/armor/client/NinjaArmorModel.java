/*
 * GeckoLib model that maps every NinjaArmorItem, ignoring the argument, to fixed animation,
 * geometry and texture files under the "obscurio" namespace.
 */
package com.calnetix.obscurio.item.armor.client;

import com.calnetix.obscurio.item.armor.NinjaArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NinjaArmorModel extends AnimatedGeoModel<NinjaArmorItem> {

	@Override
	public ResourceLocation getAnimationFileLocation(NinjaArmorItem animatable) {
		return new ResourceLocation("obscurio", "animations/ninja_mask.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(NinjaArmorItem object) {
		return new ResourceLocation("obscurio", "geo/ninja_mask.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(NinjaArmorItem object) {
		return new ResourceLocation("obscurio", "textures/armor/ninja_mask.png");
	}
}

/*
 * GeckoLib armor renderer built on NinjaArmorModel. It binds each armor bone field to a bone name
 * in that model's geometry so the matching parts follow the wearer's body.
 */
package com.calnetix.obscurio.item.armor.client;

import com.calnetix.obscurio.item.armor.NinjaArmorItem;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class NinjaArmorRenderer extends GeoArmorRenderer<NinjaArmorItem> {
	
	public NinjaArmorRenderer() {
		super(new NinjaArmorModel());
		
		// These strings must match the bone names in geo/ninja_mask.geo.json.
		this.headBone = "armorHead";
        this.bodyBone = "armorBody";
        this.rightArmBone = "armorLeftArm";
        this.leftArmBone = "armorRightArm";
        this.rightLegBone = "armorRightLeg";
        this.leftLegBone = "armorLeftLeg";
        this.rightBootBone = "armorRightBoot";
        this.leftBootBone = "armorLeftBoot";
	}
	
	

}

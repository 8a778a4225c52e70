/*
 * Builds a GeckoLib item renderer that takes its asset paths from a new RecoilerModel.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.RecoilerAnimatedItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class RecoilerRenderer extends GeoItemRenderer<RecoilerAnimatedItem> {

    public RecoilerRenderer() {
        super(new RecoilerModel());
    }
}

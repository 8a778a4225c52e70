/*
 * Builds a GeckoLib item renderer that draws the tanuki statue item from the paths in
 * TanukiStatueBlockItemModel.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.TanukiStatueAnimatedItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class TanukiStatueBlockItemRenderer extends GeoItemRenderer<TanukiStatueAnimatedItem> {

    public TanukiStatueBlockItemRenderer() {
        super(new TanukiStatueBlockItemModel());
    }
}

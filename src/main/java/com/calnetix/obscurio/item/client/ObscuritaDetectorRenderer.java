/*
 * Builds a GeckoLib item renderer bound to a new ObscuritaDetectorModel, which supplies the asset
 * paths it draws from.
 */
package com.calnetix.obscurio.item.client;

import com.calnetix.obscurio.item.ObscuritaDetectorAnimatedItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ObscuritaDetectorRenderer extends GeoItemRenderer<ObscuritaDetectorAnimatedItem> {

    public ObscuritaDetectorRenderer() {
        super(new ObscuritaDetectorModel());
    }
}

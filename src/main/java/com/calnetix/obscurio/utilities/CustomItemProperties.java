/*
 * Registers a model property on the anything cake that turns two string tags on the stack into a
 * number, so the item can be drawn as one of nine disguises.
 */
package com.calnetix.obscurio.utilities;

import com.calnetix.obscurio.init.ItemInit;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;

public class CustomItemProperties {
    public static void addCustomProperties() {
        makeCakeDisguises();
    }

    private static void makeCakeDisguises() {
        ItemProperties.register(ItemInit.ANYTHING_CAKE.get(), new ResourceLocation("obscurio:disguise"), (stack, level, entity, seed) -> {
            float value = 0.0f;
            if (stack.m_41782_()) {
                // The two tags are joined as mod:name; for example, minecraft and bow give
                // minecraft:bow and so 0.5.
                String type = stack.m_41783_().m_128461_("obscurio.disguise_mod") + ":" + stack.m_41783_().m_128461_("obscurio.disguised_as");
                if (type.equals("minecraft:diamond")) value = 0.1f;
                if (type.equals("minecraft:ender_pearl")) value = 0.2f;
                if (type.equals("minecraft:netherite_pickaxe")) value = 0.3f;
                if (type.equals("minecraft:netherite_sword")) value = 0.4f;
                if (type.equals("minecraft:bow")) value = 0.5f;
                if (type.equals("minecraft:bone")) value = 0.6f;
                if (type.equals("minecraft:fishing_rod")) value = 0.7f;
                if (type.equals("obscurio:moff")) value = 0.8f;
                if (type.equals("minecraft:firework_rocket")) value = 0.9f;
            }
            // The small bump is added to every result, so an untagged or unrecognised stack yields
            // 0.001f and diamond yields 0.101f.
            return value + 0.001f;
        });
    }

}

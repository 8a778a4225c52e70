/*
 * Starts the mod through Host.get(), then prints two reports to standard output. The first lists
 * every registry entry whose id has the namespace "obscurio", grouped by registry. The second
 * shows what client setup put into the screen, renderer, item property, render layer, particle and
 * key mapping tables. Each map table is handed to print with a function that turns its keys into
 * readable names, and print sorts and formats one line per table.
 */
package com.calnetix.obscurio.example;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

import standin.Host;

/**
 * Starts the mod on the stand-in host, as Forge would on a client with an integrated server, and prints what it
 * registered and what its client setup bound.
 */
public class Start {
    public static void main(String[] args) {
        // Runs first; every report below only reads the registries and tables as they stand after
        // this call.
        Host.get();

        System.out.println("Registered by obscurio:");
        ForgeRegistries.ALL.forEach(registry -> {
            // Ids are kept when m_135827_() equals "obscurio", and their m_135815_() values are
            // sorted before the list becomes a string.
            String names = registry.getValues().stream().map(e -> ((IForgeRegistryEntry<?>) e).getRegistryName())
                    .filter(id -> id.m_135827_().equals("obscurio")).map(id -> id.m_135815_()).sorted().toList().toString();
            // An empty list prints as "[]", so registries with no matching entry are left out.
            if (!names.equals("[]")) System.out.println("  " + registry.getRegistryName() + ": " + names);
        });

        System.out.println("Bound by client setup:");
        print("menu screens", MenuScreens.f_96196_, type -> ForgeRegistries.CONTAINERS.getKey(type));
        print("entity renderers", EntityRenderers.f_174031_, type -> ForgeRegistries.ENTITIES.getKey(type));
        print("block entity renderers", BlockEntityRenderers.f_173585_, type -> ForgeRegistries.BLOCK_ENTITIES.getKey(type));
        // This table is keyed by class, so keys print as simple class names instead of going
        // through a registry.
        print("armour renderers", GeoArmorRenderer.renderers, Class::getSimpleName);
        print("item properties", ItemProperties.f_117825_, item -> ForgeRegistries.ITEMS.getKey(item));
        print("render layers", ItemBlockRenderTypes.f_109275_, block -> ForgeRegistries.BLOCKS.getKey(block));
        print("particle providers", Minecraft.m_91087_().f_91061_.providers, type -> ForgeRegistries.PARTICLE_TYPES.getKey(type));
        // Key mappings are a list rather than a map, so they skip print and show each mapping's
        // m_90860_() with its m_90858_() in brackets.
        System.out.println("  key mappings: " + ClientRegistry.KEY_MAPPINGS.stream()
                .map(k -> k.m_90860_() + " (" + k.m_90858_() + ")").toList());
    }

    /**
     * Keys go through name and String.valueOf, so a key the function maps to null prints as
     * "null". The TreeMap sorts lines by that text and keeps only the last value when two keys
     * give the same text. A value that is itself a map shows its key set. Any other value shows
     * its class's simple name, or "bound" when that name is empty or the class is synthetic.
     */
    private static <K, V> void print(String what, Map<K, V> bound, Function<K, Object> name) {
        Map<String, String> lines = new TreeMap<>();
        bound.forEach((k, v) -> lines.put(String.valueOf(name.apply(k)), v instanceof Map<?, ?> m ? m.keySet().toString()
                : v.getClass().getSimpleName().isEmpty() || v.getClass().isSynthetic() ? "bound" : v.getClass().getSimpleName()));
        System.out.println("  " + what + ": " + lines);
    }
}

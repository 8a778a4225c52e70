// Stand-in for Minecraft 1.18.2 (net.minecraft): vanilla registries the mod touches (recipe types) and registry keys.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.biome.Biome;

public class Registry<T> {
    public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Registry<Block>> f_122901_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final Registry<RecipeType<?>> f_122864_ = new Registry<>();

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /**
     * Only stores the entry under its name; Minecraft's registry also gives it a numeric id and
     * lets it be looked up.
     */
    public static <V, T extends V> T m_122961_(Registry<V> registry, String name, T value) {
        registry.entries.put(new ResourceLocation(name), value);
        return value;
    }

}

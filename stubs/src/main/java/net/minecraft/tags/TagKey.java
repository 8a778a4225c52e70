// Stand-in for Minecraft 1.18.2 (net.minecraft): tag keys; the stand-in keeps each tag's members with its key.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation location;
    /** Stand-in: the tag's members, from the stand-in's vanilla tags and the data packs read at server start. */
    public final Set<T> members = new HashSet<>();

    private TagKey(ResourceLocation location) { this.location = location; }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) KEYS.computeIfAbsent(registry.m_135782_() + "#" + location, k -> new TagKey<>(location));
    }

    public boolean contains(T value) { return members.contains(value); }

    @SafeVarargs
    public final TagKey<T> with(T... values) { members.addAll(Set.of(values)); return this; }

    @Override public String toString() { return "TagKey[" + location + "]"; }
}

// Stand-in for Forge 40 (net.minecraftforge): biome types, with a few vanilla biomes registered as Forge does.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeDictionary {
    private static final Map<ResourceKey<Biome>, Set<Type>> TYPES = new HashMap<>();

    static {
        // Only these five vanilla biomes get types in this stub, while Forge gives types to every
        // vanilla biome.
        vanilla("plains", Type.PLAINS, Type.OVERWORLD);
        vanilla("taiga", Type.COLD, Type.CONIFEROUS, Type.FOREST, Type.OVERWORLD);
        vanilla("ocean", Type.OCEAN, Type.OVERWORLD);
        vanilla("desert", Type.HOT, Type.DRY, Type.SANDY, Type.OVERWORLD);
        vanilla("nether_wastes", Type.NETHER, Type.HOT, Type.DRY);
    }

    private static void vanilla(String name, Type... types) {
        addTypes(ResourceKey.m_135785_(Registry.f_122885_, new ResourceLocation(name)), types);
    }

    /** Adds the types and their supertypes (WATER for OCEAN or RIVER). */
    public static void addTypes(ResourceKey<Biome> biome, Type... types) {
        Set<Type> set = TYPES.computeIfAbsent(biome, k -> new HashSet<>());
        for (Type type : types) {
            set.add(type);
            for (Type parent : Type.ALL) {
                if (parent.subTypes.contains(type)) {
                    set.add(parent);
                }
            }
        }
    }

    public static Set<Type> getTypes(ResourceKey<Biome> biome) {
        return Collections.unmodifiableSet(TYPES.getOrDefault(biome, Set.of()));
    }

    public static final class Type {
        private static final List<Type> ALL = new ArrayList<>();

        public static final Type HOT = new Type("HOT");
        public static final Type COLD = new Type("COLD");
        public static final Type DRY = new Type("DRY");
        public static final Type CONIFEROUS = new Type("CONIFEROUS");
        public static final Type OCEAN = new Type("OCEAN");
        public static final Type RIVER = new Type("RIVER");
        public static final Type WATER = new Type("WATER", OCEAN, RIVER);
        public static final Type FOREST = new Type("FOREST");
        public static final Type PLAINS = new Type("PLAINS");
        public static final Type SANDY = new Type("SANDY");
        public static final Type OVERWORLD = new Type("OVERWORLD");
        public static final Type NETHER = new Type("NETHER");

        private final String name;
        private final List<Type> subTypes;

        private Type(String name, Type... subTypes) {
            this.name = name;
            this.subTypes = List.of(subTypes);
            ALL.add(this);
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

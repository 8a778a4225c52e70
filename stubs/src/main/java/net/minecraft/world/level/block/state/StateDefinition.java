// Stand-in for Minecraft 1.18.2 (net.minecraft): the properties of a block and its canonical states.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Equal property values give one BlockState per combination only because the stub shares property
 * instances; Property here compares by identity.
 */
public class StateDefinition<O, S> {
    final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    StateDefinition(Block owner, List<Property<?>> properties) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) states.put(c, new BlockState(owner, c, this));
    }

    BlockState get(Map<Property<?>, Comparable<?>> values) { return states.get(values); }

    /** Any state, the first combination (first value of every property). */
    public BlockState m_61090_() { return states.values().stream().filter(s -> s.isFirst()).findFirst().orElseThrow(); }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        /**
         * The owner is ignored; the game's builder keeps it.
         */
        public Builder(O owner) {}

        /**
         * No checks here, unlike the game, which throws IllegalArgumentException on a duplicate or
         * invalid property.
         */
        public Builder<O, S> m_61104_(Property<?>... add) {
            properties.addAll(List.of(add));
            return this;
        }

        /** Stand-in: builds the definition for the block. */
        public StateDefinition<O, S> create(Block owner) { return new StateDefinition<>(owner, properties); }
    }
}

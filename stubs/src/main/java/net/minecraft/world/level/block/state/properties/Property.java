// Stand-in for Minecraft 1.18.2 (net.minecraft): block state properties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Compared by identity, unlike the game's name-based equals.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = values; }

    public List<T> m_6908_() { return values; }

    @Override public String toString() { return name; }
}

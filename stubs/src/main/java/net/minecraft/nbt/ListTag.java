// Stand-in for Minecraft 1.18.2 (net.minecraft): NBT lists (of compounds in the mod's use).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Takes tags of any type, unlike Minecraft, which rejects one that differs from the list's element
 * type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte m_7060_() { return 9; }

    public byte m_83700_() { return isEmpty() ? 0 : get(0).m_7060_(); }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }


    @Override public String toString() { return stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}

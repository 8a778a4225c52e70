// Stand-in for Minecraft 1.18.2 (net.minecraft): compound NBT tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /** Stand-in: plain values as Java objects, compounds and lists as tags. */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    public Set<String> m_128431_() { return values.keySet(); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }
    public boolean m_128456_() { return values.isEmpty(); }

    public void m_128344_(String key, byte v) { values.put(key, v); }
    public void m_128376_(String key, short v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128356_(String key, long v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    /**
     * Returns the tag just stored; Minecraft returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag v) { values.put(key, v); return v; }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public byte m_128445_(String key) { return number(key).byteValue(); }
    public short m_128448_(String key) { return number(key).shortValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.m_83700_() == type) ? l : new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }

    @Override public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + ":" + format(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * Unlike Minecraft's SNBT text, floats and shorts get no f or s suffix, and strings are not
     * escaped.
     */
    static String format(Object v) {
        if (v instanceof String s) return '"' + s + '"';
        if (v instanceof Byte b) return b + "b";
        if (v instanceof Long l) return l + "L";
        if (v instanceof Double d) return d + "d";
        return String.valueOf(v);
    }
}

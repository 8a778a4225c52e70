// Stand-in for Forge 40 (net.minecraftforge): a registry keeping entries in registration order with numeric ids.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<?> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();

    public ForgeRegistry(ResourceLocation name, Class<?> type) { this.name = name; this.type = type; }

    /** Stand-in: the entry class, the generic type of this registry's RegistryEvent.Register. */
    public Class<?> getType() { return type; }

    public ResourceLocation getRegistryName() { return name; }

    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalStateException("Can't register an entry without a name in " + name);
        if (entries.containsKey(key)) throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        entries.put(key, value);
        ids.put(value, byId.size());
        byId.add(value);
    }

    @SafeVarargs
    public final void registerAll(V... values) { for (V v : values) register(v); }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    /**
     * A missing key gives null, where Forge's defaulted registries, such as blocks and items, give
     * their default entry.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return ids.containsKey(value) ? value.getRegistryName() : null; }
    public int getID(V value) { return ids.getOrDefault(value, -1); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
    public Iterator<V> iterator() { return getValues().iterator(); }
}

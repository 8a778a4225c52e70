// Stand-in for Forge 40 (net.minecraftforge): a reference to an entry that exists once its registry event has run.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<?> registry;
    private T value;

    private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) { this.name = name; this.registry = registry; }

    public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the entry up on the first get and caches it, whereas Forge's get only returns a
        // value that a registry update has already filled in.
        if (value == null) value = (T) registry.getValue(name);
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public boolean isPresent() { return value != null || registry.containsKey(name); }
    public ResourceLocation getId() { return name; }
    void set(T v) { value = v; }
}

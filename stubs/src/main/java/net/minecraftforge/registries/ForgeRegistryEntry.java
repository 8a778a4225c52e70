// Stand-in for Forge 40 (net.minecraftforge): base of registrable things, holding their registry name.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    @SuppressWarnings("serial")
    private final TypeToken<V> token = new TypeToken<V>(getClass()) {};
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name twice: " + registryName + " -> " + name);
        // Stores the name exactly as given, whereas Forge first passes it through its namespace
        // prefix check.
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }

    public final ResourceLocation getRegistryName() { return registryName; }

    @SuppressWarnings("unchecked")
    public final Class<V> getRegistryType() { return (Class<V>) token.getRawType(); }
}

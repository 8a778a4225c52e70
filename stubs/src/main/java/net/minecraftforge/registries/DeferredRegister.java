// Stand-in for Forge 40 (net.minecraftforge): registers a mod's entries when its registry's event fires on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> obj = RegistryObject.create(new ResourceLocation(modid, name), registry);
        // A repeated name replaces the earlier supplier here, unlike Forge, which throws
        // IllegalArgumentException for a duplicate registration.
        entries.put((RegistryObject<T>) obj, sup);
        return obj;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        bus.addGenericListener((Class) ((ForgeRegistry<T>) registry).getType(), (RegistryEvent.Register<T> event) -> {
            if (event.getRegistry() != registry) return;
            entries.forEach((obj, sup) -> {
                T value = sup.get();
                value.setRegistryName(obj.getId());
                registry.register(value);
                obj.set(value);
            });
        });
    }
}

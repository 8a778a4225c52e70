// Stand-in for Forge 40 (net.minecraftforge): hands out capabilities by type name, registered or not yet.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) CAPS.computeIfAbsent(type.getType(), Capability::new);
    }

    static void register(Class<?> type) { CAPS.computeIfAbsent(type.getName(), Capability::new); }
}

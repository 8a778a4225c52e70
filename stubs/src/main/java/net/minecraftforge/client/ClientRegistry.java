// Stand-in for Forge 40 (net.minecraftforge.client): key mapping registration.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    /** The registered key mappings (Options.keyMappings in the game), in registration order. */
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping key) {
        KEY_MAPPINGS.add(key);
    }
}

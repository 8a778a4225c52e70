// Stand-in for Minecraft 1.18.2 with Forge 40 (net.minecraft.client): item model properties per item.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> f_117825_ = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ItemPropertyFunction property) {
        f_117825_.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
    }

    @Nullable
    public static ItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        // Vanilla checks generic properties first; none exist here.
        Map<ResourceLocation, ItemPropertyFunction> properties = f_117825_.get(item);
        return properties == null ? null : properties.get(name);
    }
}

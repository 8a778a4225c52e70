// Stand-in for Minecraft 1.18.2 (net.minecraft.client): entity renderers, built on first use from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // Each renderer is built on first request, and an unregistered type throws; Minecraft
        // builds all renderers on resource reload and returns null for a type with none.
        return (EntityRenderer<? super T>) f_114362_.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.f_174031_.get(type);
            if (provider == null) throw new IllegalStateException("No entity renderer registered for " + type);
            return provider.m_174009_(new EntityRendererProvider.Context());
        });
    }
}

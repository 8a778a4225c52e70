// Stand-in for Minecraft 1.18.2 (net.minecraft.client): block entity renderers, built on first use from the registered providers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> f_112253_ = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        // Each renderer is built on first request, and an unregistered type throws; Minecraft
        // builds all renderers on resource reload and returns null for a type with none.
        return (BlockEntityRenderer<E>) f_112253_.computeIfAbsent(blockEntity.m_58903_(), type -> {
            BlockEntityRendererProvider<?> provider = BlockEntityRenderers.f_173585_.get(type);
            if (provider == null) throw new IllegalStateException("No block entity renderer registered for " + type);
            return provider.m_173570_(new BlockEntityRendererProvider.Context());
        });
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): placing a block: it goes beside the clicked face unless the clicked
// block is air.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        // Only air is replaced here; the game replaces any replaceable block.
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_142300_(m_43719_());
    }
}

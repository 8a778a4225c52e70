// Stand-in for Minecraft 1.18.2 (net.minecraft): vines, with their five side properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Only the side properties; these vines neither spread nor check support.
 */
public class VineBlock extends Block {
    public VineBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(PipeBlock.f_55152_, false).m_61124_(PipeBlock.f_55148_, false)
                .m_61124_(PipeBlock.f_55149_, false).m_61124_(PipeBlock.f_55150_, false).m_61124_(PipeBlock.f_55151_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PipeBlock.f_55152_, PipeBlock.f_55148_, PipeBlock.f_55149_, PipeBlock.f_55150_, PipeBlock.f_55151_);
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): the block state a feature places, reduced to a single state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    private final BlockState state;

    private BlockStateProvider(BlockState state) {
        this.state = state;
    }

    public static BlockStateProvider m_191382_(Block block) {
        return m_191384_(block.m_49966_());
    }

    public static BlockStateProvider m_191384_(BlockState state) {
        return new BlockStateProvider(state);
    }

    /** Stand-in: the state placed. */
    public BlockState state() {
        return state;
    }
}

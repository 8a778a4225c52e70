/*
 * A plain block that implements EntityBlock but creates no block entity, so apart from its
 * Properties it keeps Block's default behaviour.
 */
package com.calnetix.obscurio.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class InmovableBlock extends Block implements EntityBlock {
    public InmovableBlock(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Null for every position and state, so no block entity is ever attached.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return null;
    }
}

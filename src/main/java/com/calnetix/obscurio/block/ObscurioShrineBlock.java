/*
 * Block for the shrine, which keeps a FACING state and owns a shrine block entity that holds items
 * and ticks. Placement, rotation and mirroring all set or transform FACING. Using the block on the
 * server opens the block entity's menu, and replacing it with a different block calls the entity's
 * drops before the default removal. The block entity is created and ticked through the type
 * registered in BlockEntityInit, so that registration must exist before any shrine is placed.
 */
package com.calnetix.obscurio.block;

import com.calnetix.obscurio.block.entity.ObscuritaShrineBlockEntity;
import com.calnetix.obscurio.init.BlockEntityInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The shrine made from a totem; its block entity crafts shrine offerings and spills its items when the block is
 * replaced.
 */
public class ObscurioShrineBlock extends BaseEntityBlock {

    /**
     * The only state property; m_7926_ adds it to the state definition, and each other state
     * method here reads or sets it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public ObscurioShrineBlock(Properties pProperties) {
        super(pProperties);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The shrine faces back toward the placing player, like the statue.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    /**
     * Turns FACING by pRotation and leaves the rest of the state as it is.
     */
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    /**
     * BaseEntityBlock is drawn as invisible unless this is overridden, so MODEL is returned to
     * render the block model.
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a different block spills the items; a change of facing keeps them.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            // Looked up before super.m_6810_ runs, because the default removal takes the block
            // entity away when the block changes.
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Any other kind of block entity, or none at all, is ignored here.
            if (blockEntity instanceof ObscuritaShrineBlockEntity shrineBlockEntity) {
                shrineBlockEntity.drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    /**
     * The menu is opened only in the branch where m_5776_() is false; the other side does nothing
     * but return the result.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof ObscuritaShrineBlockEntity shrineBlockEntity) {
                // openGui also writes pPos to the client, and ObscuritaShrineMenu's buffer
                // constructor reads it to find the same block entity.
                NetworkHooks.openGui((ServerPlayer) pPlayer, shrineBlockEntity, pPos);
            } else {
                // A shrine without its block entity fails loudly instead of silently doing
                // nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // Both sides pick the result from the same m_5776_() value, so client and server agree on
        // the interaction.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The entity comes from the registered shrine type, the same type compared in m_142354_.
        return BlockEntityInit.OBSCURITA_SHRINE_BLOCK_ENTITY.get().m_155264_(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // No side check is made here, so the shrine's tick is offered for client and server levels
        // alike.
        return m_152132_(pBlockEntityType, BlockEntityInit.OBSCURITA_SHRINE_BLOCK_ENTITY.get(), ObscuritaShrineBlockEntity::tick);
    }
}

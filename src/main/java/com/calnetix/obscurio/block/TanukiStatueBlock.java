/*
 * Statue block whose block entity reacts to the held item. A magic leaf twitches its ears and
 * opens the statue's menu. A second item raises a tickle counter until the statue becomes a live
 * tanuki that takes over the counter and the inventory. Breaking it drops an odd-statue stack
 * passed through the block entity. The block keeps a FACING property set from the placement
 * context, a fixed inset shape and a BLOCK push reaction. Its block entity comes from the
 * registered type, ticks through TanukiStatueBlockEntity.tick and renders as ENTITYBLOCK_ANIMATED.
 */
package com.calnetix.obscurio.block;

import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;
import com.calnetix.obscurio.entity.TanukiEntity;
import com.calnetix.obscurio.init.BlockEntityInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class TanukiStatueBlock extends BaseEntityBlock {

    /**
     * Coordinates are in sixteenths of a block: inset 2 on the x and z sides and 14 high, giving a
     * 12 by 14 by 12 box used for every state and context.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 14.0D, 14.0D);

    /**
     * FACING must also be declared in m_7926_, because setting a property missing from the state
     * definition throws.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public TanukiStatueBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.BLOCK;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack stack = player.m_21120_(hand);
        BlockEntity blockEntity = level.m_7702_(pos);

        // Any other block entity here throws rather than falling through, since the menu,
        // animation and counter all live on TanukiStatueBlockEntity.
        if (blockEntity instanceof TanukiStatueBlockEntity statueBlockEntity) {
            if (stack.m_150930_(ItemInit.MAGIC_LEAF.get())) {
                // The ear animation is set on both sides; only the menu and the advancement
                // trigger are limited to the server branch, which is why player can be cast to
                // ServerPlayer there.
                statueBlockEntity.setEarTwitchAnim(10);
                if (!level.m_5776_()) {
                    NetworkHooks.openGui((ServerPlayer) player, statueBlockEntity, pos);

                    CriteriaTriggers.f_10562_.m_45482_((ServerPlayer) player, pos, stack);
                }
                return InteractionResult.m_19078_(level.m_5776_());
            }
            else if (stack.m_150930_(Items.f_42402_)) {
                // Below the threshold each use adds 25, so from 0 the counter goes 25, 50, 75, and
                // the fourth use sees 75 > 60 and transforms, provided nothing else changes the
                // counter in between.
                int ticklishCounter = statueBlockEntity.getTicklishCounter();
                if (ticklishCounter > 60) {
                    if (!level.m_5776_()) {
                        turnIntoTanuki(state, level, pos, player, statueBlockEntity);
                    }
                    return InteractionResult.m_19078_(level.m_5776_());
                }
                // This update runs on both sides, unlike the transformation, which happens only on
                // the server.
                statueBlockEntity.setTicklishCounter(ticklishCounter + 25);
                return InteractionResult.m_19078_(level.m_5776_());
            }
            // Any other held item, including an empty hand, gives the same result as the branches
            // above without changing anything.
            return InteractionResult.m_19078_(level.m_5776_());
        } else {
            throw new IllegalStateException("Our Container provider is missing!");
        }
    }

    private void turnIntoTanuki(BlockState state, Level level, BlockPos pos, Player player, TanukiStatueBlockEntity statueBlockEntity) {
        if (!level.m_5776_()) {
            // The block is replaced before the spawn, but statueBlockEntity is still held here, so
            // its counter and inventory can still be read afterwards.
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            TanukiEntity tanuki = EntityTypeInit.TANUKI.get()
                    .m_20592_((ServerLevel) level, null, player, pos, MobSpawnType.STRUCTURE, true, true);
            // The tanuki starts from the statue's counter value and receives its inventory, so the
            // statue's state carries over to the mob.
            tanuki.setTicklishCounter(statueBlockEntity.getTicklishCounter());
            statueBlockEntity.transferInventoryInto(tanuki.getInventory());
        }
    }

    @Override
    public void m_5707_(Level pLevel, BlockPos pBlockPos, BlockState pBlockState, Player pPlayer) {
        BlockEntity blockEntity = pLevel.m_7702_(pBlockPos);
        if (blockEntity instanceof TanukiStatueBlockEntity) {
            ItemStack itemstack = new ItemStack(ItemInit.ODD_STATUE.get());
            // The stack goes to the block entity's m_187476_ before the item entity is built, so
            // the dropped item carries whatever that call writes.
            blockEntity.m_187476_(itemstack);
            // The 0.5 offsets center the drop inside the broken block's space.
            ItemEntity itementity = new ItemEntity(pLevel, pBlockPos.m_123341_() + 0.5D, pBlockPos.m_123342_() + 0.5D, pBlockPos.m_123343_() + 0.5D, itemstack);
            itementity.m_32060_();
            pLevel.m_7967_(itementity);
        }
        // super runs after the drop so the usual break handling still applies.
        super.m_5707_(pLevel, pBlockPos, pBlockState, pPlayer);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING changes under rotation, since it is the only property this block declares.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING is the only property, so the states of this block differ only in their facing.
        pBuilder.m_61104_(FACING);
    }

    /**
     * The level is not checked, so the same ticker is returned and tick runs on both client and
     * server.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker only binds when the type matches this mod's statue block entity.
        return m_152132_(pBlockEntityType, BlockEntityInit.TANUKI_STATUE_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> TanukiStatueBlockEntity.tick(level, pos, state, blockEntity));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Built from the registered type, so the type match in m_142354_ succeeds for this block
        // entity.
        return BlockEntityInit.TANUKI_STATUE_BLOCK_ENTITY.get().m_155264_(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock defaults to an invisible render shape, so this override is what lets the
        // statue be drawn through its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's block hooks: blocks and their default behaviour.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** Stand-in: the block item of each block, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private static final VoxelShape FULL = m_49796_(0, 0, 0, 16, 16, 16);

    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.create(this);
        m_49959_(stateDefinition.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public Item m_5456_() { return BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    public boolean m_6724_(BlockState state) { return properties.randomTicks; }
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}
    /**
     * Does nothing here; vanilla plays the break effect and angers nearby piglins for guarded
     * blocks.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return FULL; }
    /**
     * Always NORMAL here; vanilla takes the push reaction from the block's material.
     */
    public PushReaction m_5537_(BlockState state) { return PushReaction.NORMAL; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public boolean m_6903_(Explosion explosion) { return true; }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** Drops what the block leaves; the stand-in has no loot tables, so a block drops its own item. */
    public static void m_49892_(BlockState state, Level level, BlockPos pos) {
        Item item = state.m_60734_().m_5456_();
        // The item spawns at the block's exact centre with no drop gamerule check, while vanilla
        // offsets each item randomly and honours that rule.
        if (!level.m_5776_() && item != Items.f_41852_)
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
    }

    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        m_5707_(level, pos, state, player);
        // Always leaves air and ignores the fluid argument; Forge puts that fluid's block in
        // place, so a waterlogged block keeps its water there.
        return level.m_7731_(pos, Blocks.f_50016_.m_49966_(), level.m_5776_() ? 11 : 3);
    }

    public int getExpDrop(BlockState state, LevelReader level, BlockPos pos, int fortune, int silktouch) { return 0; }

    public ItemStack getCloneItemStack(BlockState state, BlockHitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this);
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}

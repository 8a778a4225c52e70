// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's hooks: block entities, saved to and loaded from NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
        gatherCapabilities();
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }

    /**
     * Empty here; vanilla marks the chunk unsaved and updates comparators.
     */
    public void m_6596_() {}
    /**
     * Defers to the block entity at pos; vanilla marks its chunk unsaved and updates comparators
     * directly.
     */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
        BlockEntity be = level.m_7702_(pos);
        if (be != null) be.m_6596_();
    }

    public void onLoad() {}
    public void m_7651_() { remove = true; invalidateCaps(); }

    protected void m_183515_(CompoundTag tag) {}
    public void m_142466_(CompoundTag tag) {}

    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public final CompoundTag m_187481_() {
        CompoundTag tag = m_187480_();
        tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITIES.getKey(type)));
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    public void m_187476_(ItemStack stack) {
        CompoundTag tag = m_187480_();
        tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITIES.getKey(type)));
        stack.m_41784_().m_128365_("BlockEntityTag", tag);
    }

    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
        // A malformed id or a failing create or load throws here; vanilla logs these and returns
        // null.
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) return null;
        BlockEntity be = type.m_155264_(pos, state);
        be.m_142466_(tag);
        return be;
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): items that place blocks, carrying block entity data to the placed block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }


    @Override
    public InteractionResult m_6225_(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.m_43722_();
        m_40582_(level, pos, stack);
        // Shrinks even in creative and skips setPlacedBy, unlike the game.
        stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    public static boolean m_40582_(Level level, BlockPos pos, ItemStack stack) {
        CompoundTag data = stack.m_41783_() == null ? null : stack.m_41783_().m_128469_("BlockEntityTag");
        BlockEntity be = level.m_7702_(pos);
        if (data == null || data.m_128456_() || be == null) return false;
        // Loads the tag directly; the game merges it into existing data and checks operator-only
        // blocks.
        be.m_142466_(data);
        be.m_6596_();
        return true;
    }
}

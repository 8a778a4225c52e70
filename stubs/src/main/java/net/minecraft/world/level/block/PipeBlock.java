// Stand-in for Minecraft 1.18.2 (net.minecraft): the side properties shared by vine-like blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A plain holder; vanilla PipeBlock is a Block with six sides.
 */
public class PipeBlock {
    public static final BooleanProperty f_55148_ = BlockStateProperties.f_61368_;
    public static final BooleanProperty f_55149_ = BlockStateProperties.f_61369_;
    public static final BooleanProperty f_55150_ = BlockStateProperties.f_61370_;
    public static final BooleanProperty f_55151_ = BlockStateProperties.f_61371_;
    public static final BooleanProperty f_55152_ = BlockStateProperties.f_61366_;
}

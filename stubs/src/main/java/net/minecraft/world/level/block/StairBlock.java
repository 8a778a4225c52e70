// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's supplier constructor: stairs (no behaviour the mod reads).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    /**
     * The base state is ignored here. Forge's stairs pass several behaviours on to it.
     */
    public StairBlock(Supplier<BlockState> base, Properties properties) { super(properties); }
}

// Stand-in for Forge 40 (net.minecraftforge): bone meal used on a block; ALLOW uses the bone meal up.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class BonemealEvent extends PlayerEvent {
    private final Level world;
    private final BlockPos pos;

    /**
     * Block and stack are dropped; Forge keeps them.
     */
    public BonemealEvent(Player player, Level world, BlockPos pos, BlockState block, ItemStack stack) {
        super(player);
        this.world = world; this.pos = pos;
    }

    public Level getWorld() { return world; }
    public BlockPos getPos() { return pos; }
}

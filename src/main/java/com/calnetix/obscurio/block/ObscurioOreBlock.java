/*
 * Ore block that spawns its own drop when a player harvests it with a suitable tool. A silk-touch
 * level above zero yields the ore block itself; otherwise it drops a random number of Obscurita
 * items scaled by the fortune level. The drop is spawned before the superclass handler runs.
 * m_6903_ answers false for every explosion, and experience is granted only without silk touch.
 */
package com.calnetix.obscurio.block;

import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class ObscurioOreBlock extends Block {
    public ObscurioOreBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        // Drops are only spawned when the block is harvested (not in creative) with a tool that is
        // correct for this state.
        if (willHarvest && player.m_36298_(state)){
            int silktouch = EnchantmentHelper.m_44836_(Enchantments.f_44985_, player);
            int fortune = EnchantmentHelper.m_44836_(Enchantments.f_44987_, player);
            if (!level.f_46443_) {
                // drops is always assigned by one of the branches below before it is used.
                ItemStack drops = null;

                if (silktouch > 0){

                    // Only the exact default state of the deepslate block matches; any other state
                    // takes the plain ore branch.
                    if(state.equals(BlockInit.OBSCURITA_ORE_DEEPSLATE.get().m_49966_())) {

                        drops = BlockInit.OBSCURITA_ORE_DEEPSLATE.get().getCloneItemStack(state, null, level, pos, player);
                    }
                    else{
                        drops = BlockInit.OBSCURITA_ORE.get().getCloneItemStack(state, null, level, pos, player);
                    }
                }
                else{
                    // Math.random lies in [0,1), so ceil gives 1 to 3+fortune, and 0 only on an
                    // exact 0 roll; with fortune 2 and a roll of 0.5, 0.5*5 = 2.5 rounds up to 3
                    // items.
                    drops = new ItemStack(ItemInit.OBSCURITA.get(), (int) Math.ceil(Math.random()*(3 + fortune)));
                }

                // The item entity is placed at the block's corner coordinates, not its center.
                ItemEntity item = new ItemEntity(level , pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), drops);

                level.m_7967_(item);

            }
            

        }
        
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Override
    public boolean m_6903_(Explosion pExplosion) {
        return false;
    }

    @Override
    public int getExpDrop(BlockState state, LevelReader world, BlockPos pos, int fortune, int silktouch) {
        // fortune is ignored; any silk-touch level gives 0 experience, and none gives 1.
        if (silktouch == 0){
            return 1;
        }
        else{
            return 0;
        }

        
    }
}

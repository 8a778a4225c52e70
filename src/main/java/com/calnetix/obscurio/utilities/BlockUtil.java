/*
 * Finds the position nearest a start point that holds a given block, or an exact block state, by
 * scanning a box around that point, and compares two states property by property. Each search
 * keeps its running best in a small local holder object, because the lambda passed to forEach
 * cannot reassign local variables.
 */
package com.calnetix.obscurio.utilities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockUtil {

    public static BlockPos closestBlockPresent(Level world, BlockPos initial, Block block, int radius) {
        class Closest {
            BlockPos found = null;
            double distSq = Double.MAX_VALUE;
        }
        Closest closest = new Closest();
        // Every position in the box between the two shifted corners is visited. Only a match
        // strictly closer than the current best replaces it, so on equal distance the earlier
        // visited position wins, and null is returned when nothing matches.
        BlockPos.m_121990_(initial.m_6630_(radius).m_142390_(radius).m_142385_(radius), initial.m_142383_(radius).m_142386_(radius).m_6625_(radius)).forEach((blockPos) -> {
            if(closest.distSq > blockPos.m_123331_(initial) && world.m_8055_(blockPos).m_60713_(block)) {
                closest.found = blockPos.m_7949_();
                closest.distSq = blockPos.m_123331_(initial);
            }
        });
        return closest.found;
    }
    public static BlockPos closestBlockPresent(Level world, BlockPos initial, BlockState block, int radius) {
        class Closest {
            BlockPos found = null;
            double distSq = Double.MAX_VALUE;
        }
        Closest closest = new Closest();
        BlockPos.m_121990_(initial.m_6630_(radius).m_142390_(radius).m_142385_(radius), initial.m_142383_(radius).m_142386_(radius).m_6625_(radius)).forEach((blockPos) -> {
            // Unlike the Block overload, this requires every property value to match, not just the
            // block.
            if(closest.distSq > blockPos.m_123331_(initial) && sameBlockState(world.m_8055_(blockPos),block)) {
                closest.found = blockPos.m_7949_();
                closest.distSq = blockPos.m_123331_(initial);
            }
        });
        return closest.found;
    }

    public static boolean sameBlockState(BlockState state, BlockState other) {
        if(!state.m_60713_(other.m_60734_())) return false;
        class MatchResult {
            boolean match = true;
        }
        MatchResult result = new MatchResult();
        // The same block with a different property count returns false at once, after printing a
        // message.
        if(state.m_61147_().size()!=other.m_61147_().size()) {
            System.out.println("Somehow I compared two blockstates that are the same block but dont have the same properties");
            return false;
        }
        // The loop does not stop at the first mismatch; it visits every property and only ever
        // sets match to false.
        state.m_61147_().forEach((property)-> {
            if(other.m_61138_(property)) {
                if(state.m_61143_(property) != other.m_61143_(property)) {
                    result.match = false;
                }
            } else {
                result.match = false;
                System.out.println("Somehow I compared two blockstates that are the same block but dont have the same properties");
            }
        });
        return result.match;
    }

}

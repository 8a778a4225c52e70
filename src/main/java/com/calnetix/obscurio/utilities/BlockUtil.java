package com.calnetix.obscurio.utilities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockUtil {

    /**
     * Scans the cube from initial-radius to initial+radius on each axis, which is (2r+1)^3
     * positions, e.g. 343 for r=2. It returns null when nothing matches. Cost grows with the cube
     * of the radius.
     */
    public static BlockPos closestBlockPresent(Level world, BlockPos initial, Block block, int radius) {
        // A local holder lets the lambda change the best match, because captured locals must be
        // effectively final.
        class Closest {
            BlockPos found = null;
            double distSq = Double.MAX_VALUE;
        }
        Closest cp = new Closest();
        BlockPos.m_121990_(initial.m_6630_(radius).m_142390_(radius).m_142385_(radius), initial.m_142383_(radius).m_142386_(radius).m_6625_(radius)).forEach((blockPos) -> {
            // The strict comparison keeps the first position found when distances tie, so ties
            // depend on iteration order. The distance check comes first so closer candidates avoid
            // a block lookup.
            if(cp.distSq > blockPos.m_123331_(initial) && world.m_8055_(blockPos).m_60713_(block)) {
                cp.found = blockPos.m_7949_();
                cp.distSq = blockPos.m_123331_(initial);
            }
        });
        return cp.found;
    }
    /**
     * Same as the Block overload, but a position matches only if every property value equals the
     * given state's value, as checked by sameBlockState.
     */
    public static BlockPos closestBlockPresent(Level world, BlockPos initial, BlockState block, int radius) {
        class Closest {
            BlockPos found = null;
            double distSq = Double.MAX_VALUE;
        }
        Closest cp = new Closest();
        BlockPos.m_121990_(initial.m_6630_(radius).m_142390_(radius).m_142385_(radius), initial.m_142383_(radius).m_142386_(radius).m_6625_(radius)).forEach((blockPos) -> {
            if(cp.distSq > blockPos.m_123331_(initial) && sameBlockState(world.m_8055_(blockPos),block)) {
                cp.found = blockPos.m_7949_();
                cp.distSq = blockPos.m_123331_(initial);
            }
        });
        return cp.found;
    }

    /**
     * Two states match only if they have the same block and every property value is the same
     * instance (compared with !=). Size mismatch or a missing property returns false and prints a
     * message.
     */
    public static boolean sameBlockState(BlockState bs1, BlockState bs2) {
        if(!bs1.m_60713_(bs2.m_60734_())) return false;
        class MatchResult {
            boolean match = true;
        }
        MatchResult mr = new MatchResult();
        if(bs1.m_61147_().size()!=bs2.m_61147_().size()) {
            System.out.println("Somehow I compared two blockstates that are the same block but dont have the same properties");
            return false;
        }
        // Keeps going after the first mismatch. The result is only the final flag.
        bs1.m_61147_().forEach((property)-> {
            if(bs2.m_61138_(property)) {
                if(bs1.m_61143_(property) != bs2.m_61143_(property)) {
                    mr.match = false;
                }
            } else {
                mr.match = false;
                System.out.println("Somehow I compared two blockstates that are the same block but dont have the same properties");
            }
        });
        return mr.match;
    }

}

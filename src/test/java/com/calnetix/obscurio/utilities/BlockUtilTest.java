/*
 * Checks closestBlockPresent. It searches a cube of the given radius around a centre for a block,
 * or for one exact block state. It returns the nearest match's position, or null if nothing
 * matches.
 */
package com.calnetix.obscurio.utilities;

import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_HEIGHT;
import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_TOP;
import static com.calnetix.obscurio.utilities.BlockUtil.closestBlockPresent;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calnetix.obscurio.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import standin.Host;

class BlockUtilTest {
    @Test
    void closestBlockPresentFindsTheNearestMatchingBlockOrStateInTheCube() {
        Host.get().newWorld();
        ServerLevel sl = Host.get().serverLevel;
        BlockPos c = new BlockPos(0, 64, 0), corner = c.m_142082_(3, 3, -3), near = c.m_142082_(-1, 2, 0), top = c.m_142082_(0, 3, 0);
        Block ob = BlockInit.OBSCURITA_BLOCK.get();
        // Nothing has been placed yet, so the result is null.
        assertNull(closestBlockPresent(sl, c, ob, 3));
        sl.m_46597_(c.m_142082_(4, 0, 0), ob.m_49966_());
        sl.m_46597_(corner, ob.m_49966_());
        // corner, at 3 on every axis, is returned. The block built from (4, 0, 0) would be nearer
        // (squared distance 16 against 27), so it must lie outside radius 3.
        assertEquals(corner, closestBlockPresent(sl, c, ob, 3));
        sl.m_46597_(near, ob.m_49966_());
        // near's squared distance is 1 + 4 = 5, which beats corner's 27.
        assertEquals(near, closestBlockPresent(sl, c, ob, 3));
        sl.m_46597_(top.m_7495_(), BlockInit.OBSCURITA_TOTEM.get().m_49966_());
        sl.m_46597_(top, BlockInit.OBSCURITA_TOTEM.get().m_49966_());
        BlockState t = sl.m_8055_(top);
        // A state search matches the whole state. It finds top even though the totem below is
        // nearer, and it ignores near's block.
        assertEquals(top, closestBlockPresent(sl, c, t, 3));
        assertEquals(top.m_7495_(), closestBlockPresent(sl, c, t.m_61124_(TOTEM_HEIGHT, 0).m_61124_(TOTEM_TOP, false), 3));
        assertNull(closestBlockPresent(sl, c, t.m_61124_(TOTEM_HEIGHT, 2), 3));
    }
}

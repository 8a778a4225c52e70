// Stand-in for Minecraft 1.18.2 (net.minecraft): block positions.
package net.minecraft.core;

import java.util.Iterator;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

    /**
     * Always a new position; vanilla returns this for a zero offset.
     */
    public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos m_5484_(Direction d, int n) { return m_142082_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); }
    public BlockPos m_142300_(Direction d) { return m_5484_(d, 1); }

    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return m_142082_(0, n, 0); }
    public BlockPos m_7495_() { return m_6625_(1); }
    public BlockPos m_6625_(int n) { return m_142082_(0, -n, 0); }
    public BlockPos m_142127_() { return m_142390_(1); }
    public BlockPos m_142390_(int n) { return m_142082_(0, 0, -n); }
    public BlockPos m_142128_() { return m_142383_(1); }
    public BlockPos m_142383_(int n) { return m_142082_(0, 0, n); }
    public BlockPos m_142125_() { return m_142386_(1); }
    public BlockPos m_142386_(int n) { return m_142082_(-n, 0, 0); }
    public BlockPos m_142126_() { return m_142385_(1); }
    public BlockPos m_142385_(int n) { return m_142082_(n, 0, 0); }

    public BlockPos m_7949_() { return this; }

    /** Every position in the box, as the game hands them out: one cursor that moves, so a caller keeping a position
     *  must take its m_7949_ (immutable) copy. */
    public static Iterable<BlockPos> m_121990_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.m_123341_(), b.m_123341_()), y0 = Math.min(a.m_123342_(), b.m_123342_()), z0 = Math.min(a.m_123343_(), b.m_123343_());
        int dx = Math.abs(a.m_123341_() - b.m_123341_()) + 1, dy = Math.abs(a.m_123342_() - b.m_123342_()) + 1, dz = Math.abs(a.m_123343_() - b.m_123343_()) + 1;
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private int index;

            public boolean hasNext() { return index < dx * dy * dz; }

            public BlockPos next() {
                int i = index++;
                return cursor.m_122178_(x0 + i % dx, y0 + i / dx % dy, z0 + i / dx / dy);
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122178_(int x, int y, int z) { m_142451_(x); m_142448_(y); m_142443_(z); return this; }

        @Override public BlockPos m_7949_() { return new BlockPos(m_123341_(), m_123342_(), m_123343_()); }
    }
}

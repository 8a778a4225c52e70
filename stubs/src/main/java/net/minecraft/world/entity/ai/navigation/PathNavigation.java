// Stand-in for Minecraft 1.18.2 (net.minecraft): navigation; no pathfinding: it records where it was sent, and a
// path reaches its end when the target spot is free and a stable destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Path path;
    /** Stand-in: the speed of the last move order. */
    public double speed;

    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        BlockPos target = new BlockPos(x, y, z);
        this.speed = speed;
        path = new Path(target, !f_26495_.m_8055_(target).m_60767_().m_76334_() && m_6342_(target));
        return path.m_77403_();
    }

    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }
    public Path m_26570_() { return path; }
    public boolean m_26572_() { return path == null || f_26494_.m_20097_().m_7494_().m_123331_(path.m_77406_()) <= 1.0D; }
    public void m_26573_() { path = null; }
    /**
     * Ignored; the game changes the speed.
     */
    public void m_26529_(float multiplier) {}
    public boolean m_6342_(BlockPos pos) { return f_26495_.m_8055_(pos.m_7495_()).m_60767_().m_76334_(); }
}

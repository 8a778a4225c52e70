// Stand-in for Minecraft 1.18.2 (net.minecraft): explosions; the stand-in records them and breaks no blocks.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {
    public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final boolean fire;
    public final BlockInteraction interaction;

    public Explosion(Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
        this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.fire = fire; this.interaction = interaction;
    }

    public enum BlockInteraction { NONE, BREAK, DESTROY }
}

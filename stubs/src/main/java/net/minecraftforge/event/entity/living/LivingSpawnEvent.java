// Stand-in for Forge 40 (net.minecraftforge): a mob spawning: the check whether it may, and its special spawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    private final Level world;
    private final double x, y, z;

    public LivingSpawnEvent(Mob entity, Level world, double x, double y, double z) {
        super(entity);
        this.world = world; this.x = x; this.y = y; this.z = z;
    }

    public Level getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public static class CheckSpawn extends LivingSpawnEvent {
        private final MobSpawnType reason;

        public CheckSpawn(Mob entity, Level world, double x, double y, double z, MobSpawnType reason) { super(entity, world, x, y, z); this.reason = reason; }

        public MobSpawnType getSpawnReason() { return reason; }
    }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        private final MobSpawnType reason;

        public SpecialSpawn(Mob entity, Level world, double x, double y, double z, MobSpawnType reason) { super(entity, world, x, y, z); this.reason = reason; }

        public MobSpawnType getSpawnReason() { return reason; }
    }
}

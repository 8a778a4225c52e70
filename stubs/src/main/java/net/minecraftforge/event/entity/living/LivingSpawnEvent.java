// Stand-in for Forge 40 (net.minecraftforge): a mob spawning: the check whether it may, and its special spawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    private final Level world;

    /**
     * The x, y and z arguments are ignored here, so unlike Forge the event gives no spawn
     * position. The spawn reason passed to CheckSpawn and SpecialSpawn is dropped as well.
     */
    public LivingSpawnEvent(Mob entity, Level world, double x, double y, double z) {
        super(entity);
        this.world = world;
    }

    public Level getWorld() { return world; }

    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(Mob entity, Level world, double x, double y, double z, MobSpawnType reason) { super(entity, world, x, y, z); }
    }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(Mob entity, Level world, double x, double y, double z, MobSpawnType reason) { super(entity, world, x, y, z); }
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): lingering clouds; each tick they give their potion's effects to the
// living entities within their radius that they have not touched yet (instant effects at half strength).
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private Potion potion = Potions.f_43598_;
    private LivingEntity owner;
    private final Set<Entity> touched = new HashSet<>();

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    public void m_19722_(Potion p) { potion = p; }
    public Potion m_146791_() { return potion; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Fixed 3-block reach and no start delay; vanilla uses a shrinking radius and waits first.
        for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_142469_().m_82377_(3.0D, 0.5D, 3.0D))) {
            if (!touched.add(e)) continue;
            for (MobEffectInstance effect : potion.m_43488_()) {
                if (effect.m_19544_().m_8093_()) effect.m_19544_().m_19461_(this, owner, e, effect.m_19564_(), 0.5D);
                else e.m_7292_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_() / 4, effect.m_19564_()));
            }
        }
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}

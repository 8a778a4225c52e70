// Stand-in for Minecraft 1.18.2 (net.minecraft): thrown splash potions; on hitting they apply their effects to the
// living entities around, weaker with distance.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownPotion extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private final LivingEntity owner;

    public ThrownPotion(Level level, LivingEntity owner) {
        super(EntityType.f_20486_, level);
        this.owner = owner;
        m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
    }

    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
    public ItemStack m_7846_() { return item; }

    public void m_6532_(HitResult hit) {
        m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
        for (LivingEntity e : f_19853_.m_45976_(LivingEntity.class, m_142469_().m_82377_(4.0D, 2.0D, 4.0D))) {
            double d = m_20280_(e);
            if (d >= 16.0D) continue;
            // The game gives the entity hit directly full strength; here distance alone decides.
            double precision = 1.0D - Math.sqrt(d) / 4.0D;
            // Base potion effects only, not custom ones; short effects the game drops at 20 ticks
            // or less still apply.
            for (MobEffectInstance effect : PotionUtils.m_43579_(item).m_43488_()) {
                if (effect.m_19544_().m_8093_()) effect.m_19544_().m_19461_(this, owner, e, effect.m_19564_(), precision);
                else e.m_7292_(new MobEffectInstance(effect.m_19544_(), (int) (precision * effect.m_19557_() + 0.5D), effect.m_19564_()));
            }
        }
        m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}

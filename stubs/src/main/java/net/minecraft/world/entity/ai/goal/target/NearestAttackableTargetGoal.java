// Stand-in for Minecraft 1.18.2 (net.minecraft): targets the nearest entity of a class, within follow range, that the
// selector accepts.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, mustSee, e -> true); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        super(mob); this.targetType = targetType; this.selector = selector == null ? e -> true : selector;
    }

    /**
     * Searches on every call and ignores mustSee; Minecraft tries one call in ten on average,
     * needs sight when asked and skips untargetable players.
     */
    @Override
    public boolean m_8036_() {
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        found = f_26135_.f_19853_.m_45976_(targetType, f_26135_.m_142469_().m_82377_(range, 4.0D, range)).stream()
                .filter(e -> e != f_26135_ && e.m_6084_() && selector.test(e))
                .min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return found != null;
    }

    @Override public void m_8056_() { f_26135_.m_6710_(found); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla foods the mod reuses.
package net.minecraft.world.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Foods {
    public static final FoodProperties f_38830_ = new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1.0F)
            .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0), 1.0F).m_38765_().m_38767_(); // GOLDEN_APPLE
    public static final FoodProperties f_38832_ = new FoodProperties.Builder().m_38760_(6).m_38758_(0.1F).m_38767_(); // HONEY_BOTTLE
}

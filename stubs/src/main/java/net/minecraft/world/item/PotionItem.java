// Stand-in for Minecraft 1.18.2 (net.minecraft): drinkable potions; instant effects act at once, others are added.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Properties properties) { super(properties); }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        Player player = entity instanceof Player p ? p : null;
        if (!level.m_5776_())
            for (MobEffectInstance effect : PotionUtils.m_43579_(stack).m_43488_()) {
                if (effect.m_19544_().m_8093_()) effect.m_19544_().m_19461_(player, player, entity, effect.m_19564_(), 1.0D);
                else entity.m_7292_(new MobEffectInstance(effect));
            }
        // Shrinks even in creative mode and gives back no glass bottle, unlike Minecraft.
        stack.m_41774_(1);
        return stack;
    }

    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}

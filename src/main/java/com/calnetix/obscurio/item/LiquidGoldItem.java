package com.calnetix.obscurio.item;

import com.calnetix.obscurio.init.EffectInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Liquid gold is drunk like a bottle: the drinker gets the golden curse and keeps the remnant, the item's crafting
 * remainder.
 */
public class LiquidGoldItem extends Item {

    /**
     * 1200 ticks is one minute of the curse, which pays out gold every 50 ticks.
     */
    private static final int GOLDEN_CURSE_TICKS = 1200;

    public LiquidGoldItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The remnant is built from the item rather than the stack, so it exists whether or not
        // the stack runs out.
        ItemStack remnant = new ItemStack(this.m_41469_());
        // Eating applies the food and uses one up.
        super.m_5922_(stack, level, entity);
        if (!level.m_5776_()) {
            // Amplifier 0 is the first level of the curse.
            entity.m_7292_(new MobEffectInstance(EffectInit.GOLDEN_CURSE.get(), GOLDEN_CURSE_TICKS, 0));
        }
        // When the last one is drunk, the remnant takes the stack's place in the hand.
        if (stack.m_41619_()) {
            return remnant;
        }
        // A player whose inventory turns the remnant away gets it through m_36176_. Other drinkers
        // get no remnant.
        if (entity instanceof Player player && !player.m_150109_().m_36054_(remnant)) {
            player.m_36176_(remnant, false);
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 40 ticks is two seconds of drinking.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Drunk even on a full stomach, like a honey bottle.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}

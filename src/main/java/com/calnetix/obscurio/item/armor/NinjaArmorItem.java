/*
 * GeckoLib armour piece that loops an "idle" animation. On the server it grants the ninja effect
 * while all four armour slots of the wearer hold NINJA_LEATHER armour. onArmorTick runs for each
 * worn piece, so with a full set the effect is reapplied once per piece each tick, each time for
 * NINJA_TICKS.
 */
package com.calnetix.obscurio.item.armor;

import com.calnetix.obscurio.init.EffectInit;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;

/**
 * A piece of the ninja set, drawn by NinjaArmorRenderer; wearing all four ninja leather pieces gives the ninja effect.
 */
public class NinjaArmorItem extends GeoArmorItem implements IAnimatable {
    /**
     * GeckoLib animation state for this item, returned by getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Renewed every tick the full set is worn, so the effect ends shortly after a piece comes off.
     */
    private static final int NINJA_TICKS = 200;

    public NinjaArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties settings) {
        super(material, slot, settings);
    }

    /**
     * Asks for the looping "idle" animation on every animation tick.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // 20 is the controller's transition length, the time GeckoLib takes to blend into a new
        // animation.
        data.addAnimationController(new AnimationController(this, "controller", 20, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // Effects are added only where m_5776_() is false.
        if (!level.m_5776_() && hasFullNinjaSetOn(player)) {
            // The two false flags make the effect non-ambient and hide its particles.
            player.m_7292_(new MobEffectInstance(EffectInit.NINJA.get(), NINJA_TICKS, 0, false, false));
        }
    }

    /**
     * Walks the inventory's f_35975_ list. An empty slot holds no ArmorItem, so it fails the
     * check. With three ninja pieces and an iron helmet, the loop returns false at the helmet;
     * true comes only when no stack fails.
     */
    private boolean hasFullNinjaSetOn(Player player) {
        for (ItemStack armorStack : player.m_150109_().f_35975_) {
            // Materials are compared by identity with the ModArmorMaterials constant.
            if (!(armorStack.m_41720_() instanceof ArmorItem armor) || armor.m_40401_() != ModArmorMaterials.NINJA_LEATHER) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Block item for the statue that is also a GeckoLib animatable, so its stack can be drawn by a
 * custom item renderer. It registers one animation controller whose predicate always asks for the
 * non-looping "none" animation. On the client it gives Forge item render properties whose stack
 * renderer is a TanukiStatueBlockItemRenderer.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.item.client.TanukiStatueBlockItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * The odd statue's block item, drawn as the animated statue; a stack carrying the statue's block entity data places
 * a statue holding it.
 */
public class TanukiStatueAnimatedItem extends BlockItem implements IAnimatable {
    /**
     * Holds the GeckoLib animation state for this item and is returned by getFactory.
     */
    public AnimationFactory factory = new AnimationFactory(this);

    public TanukiStatueAnimatedItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * Each animation tick asks for "none" without looping and keeps playing, so the item stays in
     * that single animation.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("none", false));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches animations with no blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        super.initializeClient(consumer);
        // The anonymous properties object creates its renderer once, when built, and returns that
        // same instance on every call.
        consumer.accept(new IItemRenderProperties() {
            private final BlockEntityWithoutLevelRenderer renderer = new TanukiStatueBlockItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                return renderer;
            }
        });
    }
}

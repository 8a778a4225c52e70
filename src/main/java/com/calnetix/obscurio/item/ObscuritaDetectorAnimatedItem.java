/*
 * GeckoLib-animated item with two uses. Using it reads the CompoundTag of the stack in the other
 * hand, then defers to Item. Using it on a Creeper on the side where the level fails m_5776_
 * removes the creeper and spawns a copy rebuilt from its serialized data, with ExplosionRadius set
 * to 0. Client rendering goes through ObscuritaDetectorRenderer. registerControllers supplies one
 * controller whose predicate loops the obscurita_detector.idle animation.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.item.client.ObscuritaDetectorRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ObscuritaDetectorAnimatedItem extends Item implements IAnimatable {

	/**
	 * One factory per item instance, handed back by getFactory.
	 */
	public AnimationFactory factory = new AnimationFactory(this);

	public ObscuritaDetectorAnimatedItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		// Picks the hand opposite the one used, so the tag read below belongs to the stack held
		// alongside this item.
		InteractionHand otherHand;

		if (hand == InteractionHand.MAIN_HAND) {
			otherHand = InteractionHand.OFF_HAND;
		} else {
			otherHand = InteractionHand.MAIN_HAND;
		}

		ItemStack otherStack = player.m_21120_(otherHand);

		CompoundTag tag = otherStack.m_41783_();

		if (tag != null) {

			System.out.println(tag);
		}

		if (world.m_5776_()) {

		}

		return super.m_7203_(world, player, hand);
	}

	@Override
	public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity victim, InteractionHand hand) {
		Level world = player.m_183503_();

		// Only creepers are handled here. Any other target goes to Item's default at the end.
		if (victim != null && victim instanceof Creeper) {

			if (!world.m_5776_()) {

				// Replace the creeper with a copy that has no explosion radius
				CompoundTag tags = victim.serializeNBT();
				tags.m_128344_("ExplosionRadius", (byte) 0);

				// Position and rotations are read before m_146870_ is called on the victim. The
				// lambda below captures them to place the new entity.
				Vec3 pos = victim.m_20182_();
				float xRot = victim.m_146909_();
				float yRot = victim.m_146908_();
				victim.m_146870_();

				// EntityType.m_20645_ builds the entity from the edited tags. The lambda sets its
				// position and passes yRot before xRot.
				Entity entity = EntityType.m_20645_(tags, world, (newEntity) -> {
					newEntity.m_7678_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), yRot, xRot);
					return newEntity;
				});
				// The copy is added only when it is a Mob and the level is a ServerLevel. The
				// victim was already removed above, so in any other case no creeper remains.
				if (entity != null && (entity instanceof Mob) && world instanceof ServerLevel) {

					world.m_7967_(entity);
				}

			}

			// Creepers return CONSUME on both sides, even though only one side rebuilds the
			// creeper.
			return InteractionResult.CONSUME;
		}
		return super.m_6880_(itemStack, player, victim, hand);
	}

	@Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IItemRenderProperties() {
			private final BlockEntityWithoutLevelRenderer renderer = new ObscuritaDetectorRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Registers a single controller named "controller" with transition length 0, driven by
		// predicate.
		data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
	}

	/**
	 * Ignores the event's state and always sets the looping idle animation. It returns CONTINUE so
	 * the animation keeps playing.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

		event.getController().setAnimation(new AnimationBuilder().addAnimation("obscurita_detector.idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

}

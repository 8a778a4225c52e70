/*
 * Teleport item whose stack tag stores a primed flag, a dimension string and X/Y/Z coordinates. On
 * an unprimed stack, m_5551_ runs its branch only when level.m_5776_() is false and ticksLeft is
 * at most 0. If a Player holder has an Items.f_42584_ stack, that branch records the holder's
 * dimension and position and marks the stack primed. On a primed stack, m_5922_ or m_5551_
 * compares the stored dimension with the current one. On a match they move the entity to the
 * stored coordinates and call m_41774_(1); otherwise they play DISSAPOINTMENT. While primed,
 * m_5929_ plays buildup sounds and interrupts on fast movement, and three GeckoLib controllers
 * drive looping animations.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.item.client.RecoilerRenderer;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@SuppressWarnings("removal")
public class RecoilerAnimatedItem extends Item implements IAnimatable {
	/**
	 * Returned by getFactory so GeckoLib can track animation state for this item.
	 */
	public AnimationFactory factory = new AnimationFactory(this);
	
	private static final String TAG_PRIMED = "obscurio.recoiler.primed";
	private static final String TAG_DIMENSION = "obscurio.recoiler.dimension";
	/**
	 * Prefix for the coordinate keys: the stored position lives under "obscurio.recoiler.X", ".Y"
	 * and ".Z".
	 */
	private static final String TAG = "obscurio.recoiler";
	
	public RecoilerAnimatedItem(Properties properties) {
		super(properties);
		
	}

    @Override
	public int m_8105_(ItemStack pStack) {
		// A primed stack gets 256 and an unprimed one 32; the sound volume in m_5929_ is scaled
		// against the same 256.
		return isPrimed(pStack) ? 256 : 32;
	}
	
    public UseAnim m_6164_(ItemStack stack) {
    	if(isPrimed(stack)) {
    		return UseAnim.BOW;
    	} else {
    		return UseAnim.SPEAR;
    	}
    }
    
    @Override
    public boolean m_41463_(ItemStack pStack) {
    	// An unprimed stack acts when use is released (priming it); a primed one finishes when its
    	// use time runs out.
    	return !isPrimed(pStack);
    	
    }

    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // m_6672_ is called before the primed check, so both states enter the same flow; only the
        // sound differs.
        ItemStack itemStack = player.m_21120_(hand);
        player.m_6672_(hand);
        if(!isPrimed(itemStack)) {
        	level.m_5594_(null,  player.m_20097_(), SoundEvents.f_11843_,
        			SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }
    
    
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int ticksLeft) {

    	if(isPrimed(stack)) {
    		// Moving too fast while charging interrupts the use
    		if(!level.m_5776_() && entity.m_20184_().m_82553_() > 0.0785) {
    			entity.m_5810_();
    			level.m_5594_(null,  entity.m_20097_(), SoundInit.DISSAPOINTMENT.get()
    					, entity.m_5720_(), 1.0F, 1.0F);
    			if(entity instanceof Player) {
    				((Player)entity).m_36335_().m_41524_(this, 15);
    			}

    		}
    		if(entity instanceof Player) {
    			// Buildup sounds fire once every 10 ticks. Volume grows as ticksLeft falls: at
    			// ticksLeft 250 it is 0.8*6/256 ≈ 0.019, and at ticksLeft 40 it is 0.8*216/256 =
    			// 0.675.
    			if(ticksLeft % 10 == 0) {
					level.m_5594_((Player)entity,  entity.m_20097_(), SoundInit.AIR_BUILDUP_PARTIAL.get()
	    					, entity.m_5720_(), 0.80F*((256.0F - ticksLeft)/256.0F), 1.0F);
					// Within the tick multiples of 10, the finish sound layers on at 40, 30, 20
					// and 10 ticks left, and at 0 if that tick is reached.
					if(ticksLeft < 41) {
						level.m_5594_((Player)entity,  entity.m_20097_(), SoundInit.AIR_BUILDUP_FINISH.get()
		    					, entity.m_5720_(), 0.4F, 1.0F);
					}
    			}

    		}	 		
    	}
    	// The super call runs in every state, after any sounds or interruption above.
    	super.m_5929_(level, entity, stack, ticksLeft);
    }
	
	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {

		if(isPrimed(stack)) {
			if(stack.m_41782_()) {
				// The stored dimension string must equal the current level's dimension string, so
				// coordinates saved elsewhere are never used here.
				if(stack.m_41783_().m_128461_(TAG_DIMENSION).equals(level.m_6042_().m_63969_().toString())) {
					double targetX = stack.m_41783_().m_128459_(TAG+".X");
					double targetY = stack.m_41783_().m_128459_(TAG+".Y");
					double targetZ = stack.m_41783_().m_128459_(TAG+".Z");
					level.m_5594_(null,  entity.m_20097_(), SoundInit.DISAPEAR.get()
							, SoundSource.PLAYERS, 0.80F, 1.0F);
					// Coordinates are read as doubles written by m_5551_.
					entity.m_6021_(targetX, targetY, targetZ);
					stack.m_41774_(1);
		
				} else {
					level.m_5594_(null,  entity.m_20097_(), SoundInit.DISSAPOINTMENT.get()
	    					, SoundSource.PLAYERS, 1.0F, 1.0F);
				}
			}
        }
		// The same stack instance is returned whether or not it was changed above.
		return stack;
	}
			
	
	@Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int ticksLeft) {
		// Both branches below run only when level.m_5776_() is false and ticksLeft has reached 0
		// or below; otherwise only the super call at the end runs.
		if(!level.m_5776_() && ticksLeft <= 0) {
			// The primed branch repeats m_5922_'s dimension check and teleport.
			if(isPrimed(stack)) {
				if(stack.m_41782_()) {
					if(stack.m_41783_().m_128461_(TAG_DIMENSION).equals(level.m_6042_().m_63969_().toString())) {
						double targetX = stack.m_41783_().m_128459_(TAG+".X");
						double targetY = stack.m_41783_().m_128459_(TAG+".Y");
						double targetZ = stack.m_41783_().m_128459_(TAG+".Z");
						level.m_5594_(null,  entity.m_20097_(), SoundInit.DISAPEAR.get()
								, SoundSource.PLAYERS, 0.80F, 1.0F);
						entity.m_6021_(targetX, targetY, targetZ);
						stack.m_41774_(1);
			
					} else {
						level.m_5594_(null,  entity.m_20097_(), SoundInit.DISSAPOINTMENT.get()
		    					, SoundSource.PLAYERS, 1.0F, 1.0F);
					}
				}

            } else {
                // The inventory requirement applies only to players; a non-player holder skips
                // this check and records its position directly.
                if(entity instanceof Player && !(InventoryUtil.hasPlayerStackInInventory((Player) entity, Items.f_42584_))) {
                    level.m_5594_(null,  entity.m_20097_(), SoundInit.DISSAPOINTMENT.get()
	    					, SoundSource.PLAYERS, 1.0F, 1.0F);
                    super.m_5551_(stack, level, entity, ticksLeft);
                    // The early return leaves the stack unprimed with no coordinates written, and
                    // it keeps super from running a second time at the end.
                    return;
                }

				// m_41784_ supplies the stack's tag (creating one if absent), so the values below
				// land on the stack itself.
				CompoundTag nbtData = stack.m_41784_();
				nbtData.m_128359_(TAG_DIMENSION, level.m_6042_().m_63969_().toString());
				// Coordinates come from the entity's current position at this moment.
				nbtData.m_128347_(TAG+".X", entity.m_20185_());
				nbtData.m_128347_(TAG+".Y", entity.m_20186_());
				nbtData.m_128347_(TAG+".Z", entity.m_20189_());
				stack.m_41751_(nbtData);
								
				level.m_5594_(null, entity.m_20097_(), SoundEvents.f_11841_,
				SoundSource.PLAYERS, 1.0F, 1.0F);
				// The flag is set only after the dimension and coordinates are stored, so every
				// stack primed here already carries a target.
				setPrimed(stack, true);
				
			}
			
		}
			
			
		
        super.m_5551_(stack, level, entity, ticksLeft);
    }
	
	@Override
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		// PASS leaves interaction to the normal flow.
		return InteractionResult.PASS;
	}
	
	public static boolean isPrimed(ItemStack stack) {
		// A stack with no tag, or without the primed key, counts as unprimed.
		CompoundTag compoundtag = stack.m_41783_();
		return compoundtag != null && compoundtag.m_128471_(TAG_PRIMED);
	}
	
	public static void setPrimed(ItemStack stack, boolean primed) {
		 // m_41784_ creates the tag if needed, so this works on a fresh stack.
		 CompoundTag compoundTag = stack.m_41784_();
		 compoundTag.m_128379_(TAG_PRIMED, primed);

	}
	
    @Override
	public void initializeClient(Consumer<IItemRenderProperties> consumer) {
		super.initializeClient(consumer);
		
		consumer.accept(new IItemRenderProperties() {
			// One renderer is built per properties object and returned on every call.
			private final BlockEntityWithoutLevelRenderer renderer = new RecoilerRenderer();
			
			@Override
			public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
				return renderer;
			}
		});
	}

	
	
	@Override
	public void registerControllers(AnimationData data) {
		// All three controllers run at once. Each predicate always returns CONTINUE and never
		// reads the primed flag, so the animations play in every state.
		data.addAnimationController(new AnimationController(this, "idle_controller", 0, this::idlePredicate));
		data.addAnimationController(new AnimationController(this, "primed_controller", 0, this::primedPredicate));
		data.addAnimationController(new AnimationController(this, "startup_controller", 0, this::startupPredicate));
		
	}
	
	private <E extends IAnimatable> PlayState idlePredicate(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("coil_spin", true));
        return PlayState.CONTINUE;
	}
	
	private <E extends IAnimatable> PlayState primedPredicate(AnimationEvent<E> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("body_spin", true));
        return PlayState.CONTINUE;
	}
	
	private <E extends IAnimatable> PlayState startupPredicate(AnimationEvent<E> event) {
		// Unlike the other two, this queues two non-looping clips back to back: compress, then
		// uncompress.
		event.getController().setAnimation(new AnimationBuilder()
				.addAnimation("coil_compress", false)
				.addAnimation("coil_uncompress", false));	
        return PlayState.CONTINUE;
	}
	
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}

/*
 * Implements an animated hostile mob that hunts players. It curses any player it hits, then
 * replaces itself with a cursed rabbit that carries its name. If it dies on the server with a
 * living killer, it may spawn a new jackalope up to 38 blocks away that already targets that
 * killer. GeckoLib plays its walk and idle clips through a controller tied to the factory field,
 * and m_7472_ builds the hide, meat and antler drops from the looting level.
 */
package com.calnetix.obscurio.entity;

import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class JackalopeEntity extends PathfinderMob implements IAnimatable
{
    /**
     * Holds the GeckoLib animation state for this instance; getFactory returns this same object on
     * every call.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public JackalopeEntity(EntityType<? extends PathfinderMob> type, Level level) 
    {
        super(type, level);
    }

    /**
     * Starts from the builder returned by Monster.m_33035_ and overrides six attribute values on
     * it before building.
     */
    public static AttributeSupplier setAttributes()
    {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 3.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22282_, 3.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22283_, 2.0D)
                .m_22268_(Attributes.f_22279_, 0.3D).m_22265_();
    }

    /**
     * Lower numbers win when goals compete, so floating and powder-snow climbing (1) beat fleeing
     * golems (2), which beats melee (3). Goals 7 and 8 go to the second selector f_21346_, where
     * retaliating against an attacker ranks above picking the nearest player.
     */
    protected void m_8099_() 
    {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ClimbOnTopOfPowderSnowGoal(this, this.f_19853_));
        // Flees ObscuritaGolemEntity within 32 blocks, at speed factor 1.0 when farther away and
        // 1.2 when close.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, ObscuritaGolemEntity.class, 32.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 48.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(7, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    /**
     * Picks the looping "walk" clip while moving and the looping "idle" clip otherwise; returning
     * CONTINUE in both cases keeps the controller playing at all times.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event)
    {
        if(event.isMoving()) 
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }
    
    @Override
    public void registerControllers(AnimationData data) 
    {
        // The 0 transition length makes clip switches instant; GeckoLib calls the predicate to
        // choose the clip.
        data.addAnimationController(new AnimationController<IAnimatable>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() 
    {
        return this.factory;
    }


    /**
     * Returns false for every player.
     */
    public boolean m_6573_(Player player) 
    {
        return false;
    }

    @Override
    public boolean m_7327_(Entity pEntity) 
    {
        // Only player targets trigger the curse and self-replacement; any other target just takes
        // the base hit.
        if (pEntity instanceof Player) 
        {
            ((LivingEntity)pEntity).m_7292_(new MobEffectInstance(EffectInit.JACKALOPES_CURSE.get(), 36000, 0, false, false));
            // Spawning the rabbit needs a ServerLevel; elsewhere only the curse and the removal
            // happen.
            if(this.m_183503_() instanceof ServerLevel)
            {
                // The jackalope turns into a cursed rabbit after hitting a player
                Rabbit replacement = EntityType.f_20517_.m_20592_((ServerLevel)this.m_183503_(), null, null, 
                        m_20097_(), MobSpawnType.CONVERSION, true, true);
                replacement.m_29733_(0);
                replacement.m_7292_(new MobEffectInstance(EffectInit.JACKALOPES_CURSE.get(), 36000, 0, false, false));
                // A custom name on the jackalope, when m_8077_ reports one, carries over to the
                // rabbit.
                if (this.m_8077_())
                {
                    replacement.m_6593_(this.m_7755_());
                }
            }
            // The jackalope is removed after the hit, yet the base attack below still runs and
            // supplies the return value.
            this.m_146870_();
        }

        return super.m_7327_(pEntity);
    }

    @Override
    public void m_6667_(DamageSource pCause) 
    {
        // Runs only when m_5776_ is false and a 70% roll succeeds; otherwise death goes straight
        // to the base handler.
        if (!this.m_183503_().m_5776_() && this.m_21187_().nextDouble() < 0.7D) 
        {
            Entity killer = pCause.m_7639_();
            // A killer that is not a living entity, including a null one, gets no replacement.
            if (killer != null && killer instanceof LivingEntity)
            {
                int x = Mth.m_14107_(m_20185_());
                int y = Mth.m_14107_(m_20186_());
                int z = Mth.m_14107_(m_20189_());
                ServerLevel level = (ServerLevel)m_183503_();
                // Try to spawn a new jackalope nearby that targets the killer
                for (int tries = 50; tries > 0; tries--)
                {
                    // Each attempt offsets the dead jackalope's block position by a value between
                    // -38 and 38 on x and z, and between 0 and 5 on y.
                    int x0 = x + Mth.m_14072_(m_21187_(), -38, 38);
                    int y0 = y + Mth.m_14072_(m_21187_(), 0, 5);
                    int z0 = z + Mth.m_14072_(m_21187_(), -38, 38);
                    BlockPos blockpos = new BlockPos(x0, y0, z0);
                    boolean weAreOnAir = true;
                    // The downward scan runs only when y0 is more than 10 above m_141937_ and
                    // below m_141937_ plus m_143344_ minus 1. Outside that band weAreOnAir stays
                    // true and the attempt fails.
                    if (level.m_141937_() < y0 - 10 && level.m_141937_() + level.m_143344_() - 1 > y0) {
                        // Move down until there is solid ground below, at most 10 blocks
                        weAreOnAir = !level.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_();
                        // Steps down while the block beneath is not solid by m_76334_, stopping at
                        // y0 - 10. For example, with y0 = 70 the lowest position is 60, and if the
                        // block below 60 is still not solid the attempt is rejected.
                        for (; weAreOnAir && blockpos.m_123342_() > y0 - 10;
                            blockpos = blockpos.m_7495_(), weAreOnAir = !level.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_());
                    }
                    JackalopeEntity jackalope = EntityTypeInit.JACKALOPE.get().m_20615_(level);
                    jackalope.m_6034_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_());
                    // All four checks must pass, including the scan result. Note that m_45914_
                    // gets the pre-scan x0, y0, z0 rather than the final block position.
                    if (level.m_45786_(jackalope)
                        && !level.m_46855_(jackalope.m_142469_()) 
                        && !level.m_45914_(x0, y0, z0, 16.0D) && !weAreOnAir)
                    {
                        jackalope.m_6710_((LivingEntity)killer);
                        level.m_7967_(jackalope);
                        // Setting tries to 0 ends the loop after the first successful spawn, so
                        // each death spawns at most one jackalope.
                        tries = 0;
                    }
                }
            }
        }
        // The base death handling runs last, whether or not a replacement spawned.
        super.m_6667_(pCause);
    }

    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) 
    {
        // The float passed in is below 2 + pLooting (below 4 at looting 2), and a result of 0 or
        // less drops no hide.
        int hideAmount = Mth.m_14143_(this.m_21187_().nextFloat() * (2 + pLooting));
        if (hideAmount > 0) 
        {
            ItemEntity hideDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    new ItemStack(ItemInit.WEIRD_HIDE.get(), hideAmount));
            this.m_183503_().m_7967_(hideDrop);
        }
        ItemEntity meatDrop;
        // m_6060_ picks Items.f_42698_ when true and f_42697_ otherwise; both use the same count
        // formula.
        if (this.m_6060_())
        {
            meatDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    new ItemStack(Items.f_42698_, Mth.m_14167_(this.m_21187_().nextFloat() + pLooting)));
        }
        else
        {
            meatDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    new ItemStack(Items.f_42697_, Mth.m_14167_(this.m_21187_().nextFloat() + pLooting)));
        }
        this.m_183503_().m_7967_(meatDrop);
        // The antler needs pRecentlyHit and a roll under 0.1 plus 0.03 per looting level, for
        // example 0.19 at looting 3.
        if (pRecentlyHit && this.m_21187_().nextFloat() < 0.1D + 0.03D * pLooting)
        {
            ItemEntity rareDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    new ItemStack(ItemInit.SMALL_ANTLER.get(), 1));
            this.m_183503_().m_7967_(rareDrop);
        }
    }

    /**
     * Plays f_12354_ with both float arguments at 1.0 and ignores pPos and pBlock.
     */
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_5496_(SoundEvents.f_12354_, 1.0F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12297_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12353_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12352_;
    }

    /**
     * Returns a constant 0.2 on every call.
     */
    protected float m_6121_() {
        return 0.2F;
    }
}

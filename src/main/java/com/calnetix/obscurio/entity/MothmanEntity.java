/*
 * Defines a flying mob whose behaviour centres on a home position and an energy counter from 0 to
 * 5. Both values are held in synced entity data and saved to NBT. Its goals mix melee combat
 * against Phantoms and attackers with a daytime goal that paths back home. By day, with no target,
 * the tick logic applies a long status effect and spends one energy each time the effect is newly
 * applied, and a failed path home costs two more. Energy refills to 5 on killing a Phantom or
 * being fed, and the despawn check allows removal only at zero energy.
 */
package com.calnetix.obscurio.entity;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MothmanEntity extends PathfinderMob implements IAnimatable, FlyingAnimal{
    /**
     * Animation state for this instance, handed to the animation library through getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Synced home position; (0,0,0) acts as the not-yet-set marker that the tick logic replaces
     * with the current block position.
     */
    private static final EntityDataAccessor<BlockPos> HOME = SynchedEntityData.m_135353_(MothmanEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Energy counter, always clamped to 0..5 by setEnergy; reaching 0 is what makes the mob
     * despawnable.
     */
    private static final EntityDataAccessor<Integer> ENERGY = SynchedEntityData.m_135353_(MothmanEntity.class, EntityDataSerializers.f_135028_);

    public MothmanEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.f_21344_ = this.m_6037_(level);//Replaces the default ground navigation with flying navigation
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0F);//Avoids fire when pathfinding
        // The synced entries already exist here because m_8097_ registers them during the super
        // constructor, so setting energy cannot fail.
        this.setEnergy(5);
    }

    public static AttributeSupplier setAttributes()//just assigns attributes
    {
        // Starts from the Monster attribute defaults and overrides eight values before building
        // the supplier that the entity type registration uses.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20D).m_22268_(Attributes.f_22281_, 15D).
                m_22268_(Attributes.f_22282_, 1D).m_22268_(Attributes.f_22277_, 32D).
                m_22268_(Attributes.f_22283_, 2D).m_22268_(Attributes.f_22288_, 4D).
                m_22268_(Attributes.f_22280_, 3D).m_22268_(Attributes.f_22279_, 0.3D).m_22265_();
    }
    
    @Override
    protected void m_8099_() {
        // Lower numbers take precedence among goals with overlapping flags, so melee at 3 preempts
        // the homing goal at 5, and the stroll at 6 only runs when neither is active.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ClimbOnTopOfPowderSnowGoal(this, this.f_19853_));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 48.0F));
        this.f_21345_.m_25352_(5, new MothmanGoHomeDay());
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Targeting retaliates against whatever hurt it first, and otherwise hunts Phantoms it can
        // see.
        this.f_21346_.m_25352_(7, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, Phantom.class, true));
    }
    
    @Override
    public void m_8107_()
    {
        super.m_8107_();
        if(this.m_6142_())
        {
            // A home still at the origin means neither the spawn hook nor saved data supplied one,
            // so the current block becomes home.
            if(this.getHome().equals(new BlockPos(0,0,0)))
            {
                this.setHome(this.m_20097_());
            }
            // At night, or whenever it has a target, the rest effect is removed so it is free to
            // fight; by day with no target it is reapplied.
            if(!this.m_183503_().m_46461_() || this.m_5448_() != null)
            {
                if(this.m_21023_(MobEffects.f_19609_))
                {
                    this.m_21195_(MobEffects.f_19609_);
                }
            }
            else
            {
                //Resting by day costs one energy per effect application
                if(!this.m_21023_(MobEffects.f_19609_))
                {
                    // Energy is paid only when the effect is absent, so with a 24000-tick duration
                    // one unit is spent per application rather than per tick; starting at 5, five
                    // daytime applications reach 0 and m_6785_ then allows despawning.
                    this.setEnergy(getEnergy()-1);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 24000, 0, false, false));
                }
            }
        }
    }

    //Sets location as home on spawn
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag dataTag){
        // Recording home before super runs means a freshly spawned mob never relies on the origin
        // marker.
        this.setHome(this.m_20097_());
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    //Flag Gets
    @Override
    public boolean m_6785_(double distanceToClosestPlayer)//Despawns only once out of energy
    {
        // Feeding or a Phantom kill resets energy to 5, so a well-fed mob never satisfies this
        // check.
        return getEnergy() == 0;
    }
    @Override
    public boolean m_6573_(Player player)
    {
        return false;
    }

    //NBT usage
    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        // Reads back the three longs written by m_7380_; a tag lacking these keys reads as 0 each,
        // which yields the origin marker that the tick logic replaces.
        long x = tag.m_128454_("homeX");
        long y = tag.m_128454_("homeY");
        long z = tag.m_128454_("homeZ");
        this.setHome(new BlockPos(x, y, z));
        // setEnergy clamps the loaded value into 0..5, and a missing key reads as 0.
        this.setEnergy(tag.m_128451_("energy"));
    }
    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        // Each coordinate is stored as a long under its own key, matching the reads in m_7378_.
        tag.m_128356_("homeX", this.getHome().m_123341_());
        tag.m_128356_("homeY", this.getHome().m_123342_());
        tag.m_128356_("homeZ", this.getHome().m_123343_());
        tag.m_128405_("energy", this.getEnergy());
    }

    //Defines data
    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        // These defaults are what the getters return before any setter runs; the origin home is
        // the unset marker.
        this.f_19804_.m_135372_(MothmanEntity.HOME, new BlockPos(0,0,0));
        this.f_19804_.m_135372_(MothmanEntity.ENERGY, 5);
    }

    //Data modifiers   
    public void setHome(BlockPos pos)
    {
        this.f_19804_.m_135381_(HOME, pos);
    }
    public BlockPos getHome()
    {
        return this.f_19804_.m_135370_(HOME);
    }
    public void setEnergy(int energy)
    {
        // Clamps into 0..5: for example, energy 1 minus the homing penalty of 2 gives -1, which is
        // stored as 0.
        this.f_19804_.m_135381_(ENERGY, Math.max(Math.min(energy, 5), 0));
    }
    public int getEnergy()
    {
        return this.m_20088_().m_135370_(ENERGY);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)//Always negates fall damage, as it is a flyer
    {
        return false;
    }
    
    //Ignores fall checks
    @Override
    protected void m_7840_(double fallDistance, boolean flag, BlockState blockState, BlockPos blockPos)
    {
        
    }
    
    //Counts as flying whenever it is not on the ground.
    @Override
    public boolean m_142592_()
    {
        // The animation predicate reads this, so the fly loop plays whenever the mob is off the
        // ground.
        return !this.f_19861_;
    }

    @Override
    protected PathNavigation m_6037_(Level level)
    {
        // Anonymous navigation whose m_6342_ accepts every position, so no path target is rejected
        // by that check.
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level) {
            @Override
            public boolean m_6342_(BlockPos pos){return true;}
        };
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        // The constructor stores this instance as the entity's navigation, which MothmanGoHomeDay
        // then drives.
        return flyingpathnavigation;
    }

    //Only drops the rare feather, and only on player kills.
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean killedByPlayer)
    {
        // The chance is 0.1 plus 0.03 per looting level: looting 3 gives 0.19, so roughly one
        // player kill in five drops a feather.
        if (killedByPlayer && this.m_21187_().nextFloat() < 0.1 + 0.03D * looting)
        {
            ItemEntity rareDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(ItemInit.UNUSUAL_FEATHER.get(), 1));
            this.m_183503_().m_7967_(rareDrop);
        }
    }

    //Killing a phantom restores energy and may drop a feather
    @Override
    public void m_5837_(ServerLevel otherWorld, LivingEntity otherEntity)
    {
        // Super runs first so the base kill handling still happens before the Phantom bonus.
        super.m_5837_(otherWorld, otherEntity);
        if(otherEntity instanceof Phantom)
        {
            // A Phantom kill refills energy fully, then a 40% roll may spawn a feather at the
            // mothman's own position.
            this.setEnergy(5);
            if(this.m_21187_().nextFloat() < 0.4)
            {
                ItemEntity rareDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(ItemInit.UNUSUAL_FEATHER.get(), 1));
                this.m_183503_().m_7967_(rareDrop);
            }
        }   
    }

    //Feeding any edible item restores energy
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack item = player.m_21120_(hand);
        if (item.m_41614_())
        {
            // Takes one item from the held stack, so a stack of one becomes empty.
            item.m_41764_(item.m_41613_() - 1);
            this.setEnergy(5);
            this.m_183503_().m_5594_(player, this.m_20097_(), SoundEvents.f_11947_, this.m_5720_(), 1.0F, 1.0F);     
            // CONSUME marks the interaction as handled; non-food items PASS so other handlers can
            // act.
            return InteractionResult.CONSUME;
        }
        else
        {
           return InteractionResult.PASS; 
        }
              
    }

    //Animation stuff
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Checked in order: airborne wins over moving, so a flying mothman never shows the walk
        // loop, and idle is the fallback; all three loop.
        if (this.m_142592_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", true));
            return PlayState.CONTINUE;
        }
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;

    }
    @Override
    public void registerControllers(AnimationData data)
    {
        // A transition length of 0 makes switches between fly, walk and idle immediate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }
    @Override
    public AnimationFactory getFactory()
    {
        return factory;
    }

    //Ambient cry
    @Override
    protected SoundEvent m_7515_()
    {
        return SoundInit.MOTHMAN_CRY.get();
    }
    //Ticks between ambient sounds
    @Override
    public int m_8100_()
    {
        // 1200 ticks is one minute at the standard 20 ticks per second.
        return 1200;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource source)
    {
        return SoundInit.MOTHMAN_HURT.get();
    }
    //Death sound
    @Override
    protected SoundEvent m_5592_()
    {
        // Reuses the hurt sound instead of a separate death sound.
        return SoundInit.MOTHMAN_HURT.get();
    }

    //Flies back home during the day.
    class MothmanGoHomeDay extends Goal
    {
        public MothmanGoHomeDay()
        {
            // Claiming only MOVE blocks the stroll goal while this runs, but lets the
            // higher-priority melee goal take over movement.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
        /**
         * Set after a failed path moves the home; it ends the goal so that m_8056_ paths to the
         * new home on its next start.
         */
        boolean reloadNeeded = false;
        @Override
        public boolean m_8036_()//Is shouldExecute
        {
            // Starts whenever it is daytime, whatever the distance to home.
            return MothmanEntity.this.m_183503_().m_46461_();
        }
        @Override
        public boolean m_8045_()//Stops once the home has been moved
        {   
            // The base check repeats m_8036_, so the goal lasts through the day unless
            // reloadNeeded is set.
            return super.m_8045_() && !this.reloadNeeded;
        }
        @Override
        public void m_8056_()//The code for startExecuting()
        {
            this.reloadNeeded = false;
            BlockPos blockpos = MothmanEntity.this.getHome();
            // Requests a path to the current home at speed 1.0.
            MothmanEntity.this.f_21344_.m_26519_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), 1.0D);
        }
        @Override
        public void m_8041_()//Stops navigation when the goal ends
        {
            // Halts any remaining path so other goals start from a clean navigation state.
            MothmanEntity.this.f_21344_.m_26573_();
            this.reloadNeeded = false;
        }
        @Override
        public void m_8037_()
        {
            BlockPos blockpos = MothmanEntity.this.getHome();

            // When the m_26572_ check is false, the goal adjusts navigation with 10.0 and requests
            // a fresh path home; a null path, or one failing m_77403_, counts as home being
            // unreachable.
            if (!MothmanEntity.this.f_21344_.m_26572_()) 
            {
                MothmanEntity.this.f_21344_.m_26529_(10.0F);
                MothmanEntity.this.f_21344_.m_26519_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), 1.0D);
                if(MothmanEntity.this.f_21344_.m_26570_() == null || !MothmanEntity.this.f_21344_.m_26570_().m_77403_())
                {
                    // An unreachable home costs 2 energy (3 becomes 1, while 1 clamps to 0) and
                    // moves home to the block above, and reloadNeeded ends the goal so the next
                    // start paths there.
                    MothmanEntity.this.setEnergy(MothmanEntity.this.getEnergy()-2);
                    MothmanEntity.this.setHome(MothmanEntity.this.m_20097_().m_7494_());//home unreachable, settle just above the current position
                    this.reloadNeeded = true;
                }
                
            }
        }
    }
}

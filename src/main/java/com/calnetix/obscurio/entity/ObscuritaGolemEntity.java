/*
 * Defines a slow ground golem that targets three cryptid entity types and keeps a research counter
 * from 0 to 100, which it trades for a hint item once full. Research rises by one each time its
 * ambient sound fires and by 25 on each melee hit, clamped by setResearchProgress. An empty-handed
 * player at full research receives a hint, and the counter resets. A synced attack tick set to 13
 * on each attack counts down on the server and drives the attack animation. Death drops obscurita,
 * a hint if research was full, and sometimes another hint on player kills.
 */
package com.calnetix.obscurio.entity;

import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ObscuritaGolemEntity extends AbstractGolem implements IAnimatable {
    /**
     * Matches by exact entity type, so only jackalope, tanuki and mothman instances pass; the
     * targeting goal at priority 7 uses this filter.
     */
    public static final Predicate<LivingEntity> CRYPTID_SELECTOR = entity -> {
        EntityType<?> entitytype = entity.m_6095_();
        return entitytype == EntityTypeInit.JACKALOPE.get() || entitytype == EntityTypeInit.TANUKI.get() || entitytype == EntityTypeInit.MOTHMAN.get();
    };
    /**
     * Remaining ticks of the attack animation, synced so the client-side animation predicate sees
     * the server's countdown.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(ObscuritaGolemEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Research counter, synced and always clamped to MIN_RESEARCH..MAX_RESEARCH by its setter.
     */
    private static final EntityDataAccessor<Integer> RESEARCH_PROGRESS = SynchedEntityData.m_135353_(ObscuritaGolemEntity.class, EntityDataSerializers.f_135028_);
    public static final int MAX_RESEARCH = 100;
    public static final int MIN_RESEARCH = 0;

    private AnimationFactory factory = new AnimationFactory(this);

    public ObscuritaGolemEntity(EntityType<? extends AbstractGolem> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from the Animal attribute defaults and overrides five values before building the
        // supplier.
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 40D)
                .m_22268_(Attributes.f_22281_, 5D)
                .m_22268_(Attributes.f_22283_, 2D)
                .m_22268_(Attributes.f_22278_, 0.2D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {

        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Melee at speed 1.2 chases whatever the target goal picks.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Considers every LivingEntity, but CRYPTID_SELECTOR narrows candidates to the three
        // cryptid types, and true requires the target to be visible.
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, CRYPTID_SELECTOR));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAttackTick(tag.m_128451_("attackTick"));
        // Missing keys read as 0, and the research value is clamped again by its setter.
        setResearchProgress(tag.m_128451_("researchProgress"));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("attackTick", getAttackTick());
        tag.m_128405_("researchProgress", getResearchProgress());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TICK, 0);
        this.f_19804_.m_135372_(RESEARCH_PROGRESS, MIN_RESEARCH);
    }

    //AttackTick modifiers
    public void setAttackTick(int tick) {
        this.f_19804_.m_135381_(ATTACK_TICK, tick);
    }

    public int getAttackTick() {
        return this.f_19804_.m_135370_(ATTACK_TICK);
    }

    //ResearchProgress modifiers
    public void setResearchProgress(int progress) 
    {
        // Clamping example: 90 plus a 25-point hit gives 115, which is stored as 100, so that hit
        // completes the research.
        if(progress > MAX_RESEARCH)
        {
            this.f_19804_.m_135381_(RESEARCH_PROGRESS, MAX_RESEARCH);
        }
        else if(progress < MIN_RESEARCH)
        {
            this.f_19804_.m_135381_(RESEARCH_PROGRESS, MIN_RESEARCH);
        }
        else
        {
            this.f_19804_.m_135381_(RESEARCH_PROGRESS, progress);
        }    
    }
    public int getResearchProgress() {
        return this.f_19804_.m_135370_(RESEARCH_PROGRESS);
    }

    @Override
    public void m_8107_() {
        // Counts down only on the server side of the level; the synced value reaches clients, so
        // 13 ticks from playAttackAnimation reach 0 after 13 decrements.
        if (!this.f_19853_.f_46443_ && m_6084_() && m_6142_()) {//handles attack animation timer
            int i = this.getAttackTick();
            if (i > 0)
            {
                --i;
                this.setAttackTick(i);
            }
        }
        super.m_8107_();
    }

    @Override//Research advances each time the ambient sound plays
    public void m_8032_()
    {
        this.setResearchProgress(this.getResearchProgress()+1);//automatically caps at 100
        super.m_8032_();
    }

    //This method is called when the entity attacks an entity.
    @Override
    public boolean m_7327_(Entity target) {
        this.playAttackAnimation();
        // At 25 per hit, four hits take research from 0 to full.
        this.setResearchProgress(this.getResearchProgress()+25);
        // The Tanuki is flagged before the base attack runs, so the flag is already set when that
        // attack is resolved.
        if(target instanceof TanukiEntity){
            ((TanukiEntity) target).setCanDie(true);
        }       
        // The animation and research credit are applied before the base attack, even if the attack
        // itself reports failure.
        return super.m_7327_(target);
    }

    //Empty-handed interaction hands over a hint once research is complete.
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // When the m_6144_ check holds for the player, interaction is handed on untouched.
        if (player.m_6144_()) {
            return InteractionResult.PASS;
        }
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_())//is isEmpty
        {
            // Only the server spawns the item or plays the sound; both sides still return CONSUME,
            // so they agree the click was handled.
            if (!this.f_19853_.f_46443_) 
            {
                if (this.getResearchProgress() == MAX_RESEARCH) 
                {
                    ItemStack hint = new ItemStack(ItemInit.HINT.get(), 1);
                    // Spawns one block up and offset by the look vector's x and z, so the hint
                    // appears in front of the golem.
                    ItemEntity itementity = new ItemEntity(this.f_19853_, this.m_20185_() + this.m_20154_().f_82479_, this.m_20186_() + 1.0D, this.m_20189_() + this.m_20154_().f_82481_, hint);//offset toward the look direction
                    // A delay of 40 and the golem's id are set on the item before it enters the
                    // level.
                    itementity.m_32010_(40);
                    itementity.m_32052_(this.m_142081_());
                    this.m_5496_(SoundEvents.f_11669_, 1.0F, 1.0F);
                    this.f_19853_.m_7967_(itementity);
                    // The counter resets to 0, so each further hint needs another full 100.
                    setResearchProgress(MIN_RESEARCH);
                }
                else
                {//plays dissapoint sound
                    this.m_5496_(SoundInit.DISSAPOINTMENT.get(), 1.0F, 1.0F);                 
                }
            }
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    public boolean m_6573_(Player player)
    {
        return false;
    }
    
    //Handles stat drops
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean killedByPlayer) {
        // floor(rand * (2 + looting)) + 1: with looting 0 this gives 1 or 2, and with looting 2 it
        // gives 1 to 4.
        int lootAmount = Mth.m_14143_(this.m_21187_().nextFloat() * (2 + looting)) + 1;
        if (lootAmount > 0) {
            ItemEntity lootDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(ItemInit.OBSCURITA.get(), lootAmount));
            this.m_183503_().m_7967_(lootDrop);
        }
        // Full research always becomes a hint on death, whoever the killer.
        if(this.getResearchProgress() == MAX_RESEARCH)
        {//finished research is dropped as a hint
            ItemEntity lootDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(ItemInit.HINT.get(), 1));
            this.m_183503_().m_7967_(lootDrop);          
        }   
        // An independent roll at 0.1 + 0.03 per looting level, so a player kill at full research
        // can yield two hints.
        if (killedByPlayer && this.m_21187_().nextFloat() < 0.1 + 0.03D * looting)
        {
            ItemEntity rareDrop = new ItemEntity(this.m_183503_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(ItemInit.HINT.get(), 1));
            this.m_183503_().m_7967_(rareDrop);
        }
        
    }

    //Animation stuff
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // An active attack tick takes precedence and plays once without looping; otherwise walk or
        // idle loops.
        if (this.getAttackTick() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("attack", false));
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
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    public void playAttackAnimation() {
        // Thirteen ticks, counted down in m_8107_, keep the attack animation selected in the
        // predicate.
        this.setAttackTick(13);
    }
    
    //Sound stuff
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays the same fixed sound at full volume and pitch whatever block is stepped on.
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
    }
    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.FLASH.get();
    }
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12008_;
    }
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    //Quiet sound volume
    @Override
    protected float m_6121_()
    {
        return 0.2F;
    }



    //Keeps the default ambient sound interval
    @Override
    public int m_8100_()
    {
        return super.m_8100_();
    }

}

/*
 * A mob picks up dropped items, holds each for a while, then spits out a reward. The held item is
 * then either used up or kept in a 27-slot inventory. Unless its synced CAN_DIE flag is set, it
 * places a statue block in place of dying and hands its inventory to that block's entity; m_6043_
 * does the same when no player is near. The search goal walks to allowed item entities, and
 * m_7581_ takes one item into the main hand and zeroes ticksConsideringTrade. m_8107_ counts it up
 * and, past 60, calls trade, which sets tradeConsume for m_8107_ to read straight after. Counters
 * set in m_6071_ count down in m_8107_ and choose the animation in predicate.
 */
package com.calnetix.obscurio.entity;

import com.calnetix.obscurio.block.TanukiStatueBlock;
import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TanukiEntity extends PathfinderMob implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Matches eleven item kinds. Every reward trade can give, and the MAGIC_LEAF gift, is in this
     * set, so spat-out rewards are never picked up again by m_7252_ or the search goal.
     */
    static final Predicate<ItemStack> TANUKI_ITEMS = (itemStack) -> {
        return itemStack.m_150930_(Items.f_42398_) || itemStack.m_150930_(Items.f_42329_) || itemStack.m_150930_(Items.f_41896_) || itemStack.m_150930_(Items.f_41826_) || itemStack.m_150930_(Items.f_41832_) || itemStack.m_150930_(Items.f_42594_) || itemStack.m_150930_(Items.f_42583_) || itemStack.m_150930_(Items.f_42500_) || itemStack.m_150930_(Items.f_42404_) || itemStack.m_150930_(ItemInit.MAGIC_LEAF.get()) || itemStack.m_150930_(Items.f_151049_);
    };
    /**
     * Used by the search goal to find item entities: only those with m_32063_ false and m_6084_
     * true, and never a TANUKI_ITEMS kind.
     */
    static final Predicate<ItemEntity> ALLOWED_ITEMS = (itemEntity) -> {
        return !itemEntity.m_32063_() && itemEntity.m_6084_() && !TANUKI_ITEMS.test(itemEntity.m_32055_());
    };
    /**
     * Zeroed in m_7581_ when an item is taken and raised by m_8107_. The trade fires once it
     * passes 60, on the 61st counted call.
     */
    private int ticksConsideringTrade;
    private int ticklishCounter;
    private int earTwitchAnim;
    /**
     * Written by trade and read by m_8107_ right after; false means the held item goes into the
     * inventory instead of being used up.
     */
    private boolean tradeConsume = true;

    /**
     * Both flags live in synced entity data; m_8097_ sets CAN_DIE to false and
     * LOOKING_FOR_A_FRIEND to true, and both are also saved to the tag.
     */
    private static final EntityDataAccessor<Boolean> LOOKING_FOR_A_FRIEND = SynchedEntityData.m_135353_(TanukiEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> CAN_DIE = SynchedEntityData.m_135353_(TanukiEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Filled by m_8107_, checked by fullInventory to stop item searches, saved under "Inventory",
     * and moved to the statue's block entity by turnIntoStatue.
     */
    private final SimpleContainer inventory = new SimpleContainer(27);

    public TanukiEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21553_(true);
        this.ticksConsideringTrade = 0;
        this.ticklishCounter = 0;
        this.earTwitchAnim = 0;
    }

    public static AttributeSupplier setAttributes() {
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 26D)
                .m_22268_(Attributes.f_22281_, 5D)
                .m_22268_(Attributes.f_22283_, 2D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22265_();
    }

    /**
     * Search and look-at-player share priority 3; the hurt-by-target goal goes to the separate
     * f_21346_ selector.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new ClimbOnTopOfPowderSnowGoal(this, this.f_19853_));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, ObscuritaGolemEntity.class, 32.0F, 1.0D, 1.5D));
        this.f_21345_.m_25352_(3, new TanukiEntity.TanukiSearchForItemsGoal());
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand){
        ItemStack itemInHand = player.m_21120_(hand);
        if(itemInHand.m_150930_(ItemInit.MAGIC_LEAF.get())){
            this.earTwitchAnim = 10;
            return InteractionResult.CONSUME;
        }
        if(itemInHand.m_150930_(Items.f_42402_)){
            this.ticklishCounter = 25;
            this.m_5496_(SoundEvents.f_12623_, 0.6F, 1);
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public void m_8107_() {
        // Both counters stop at 0, so predicate falls back to walk or idle once they run out.
        if(this.ticklishCounter > 0) ticklishCounter--;
        if(this.earTwitchAnim > 0) earTwitchAnim--;
        // The trade logic runs only when f_46443_ is false and both m_6084_ and m_6142_ are true;
        // otherwise only the counters move.
        if (!this.f_19853_.f_46443_ && this.m_6084_() && this.m_6142_()) {
            ticksConsideringTrade++;
            ItemStack itemStack = this.m_6844_(EquipmentSlot.MAINHAND);
            if (!itemStack.m_41619_() && ticksConsideringTrade > 60) {
                // The reward is spat out before the held item is handled, so tradeConsume has
                // already been set for this item.
                ItemStack itemTraded = trade(itemStack);
                spitOutItem(itemTraded);
                if (!tradeConsume) {
                    // Keep the held item; whatever does not fit in the inventory is spat back out
                    ItemStack itemInInventory = inventory.m_19173_(itemStack);
                    // The magic-leaf gift is reached only when the inventory could not take the
                    // whole stack.
                    if (!itemInInventory.m_41619_()) {
                        spitOutItem(itemInInventory);
                        if (this.lookingForAFriend()) {
                            // Only the nearest player within 16 blocks counts, and only if it is a
                            // ServerPlayer. Clearing the flag makes the gift happen at most once
                            // until lookingForAFriend is set true again.
                            Player player = this.m_183503_().m_45930_(this, 16.0D);
                            if (player instanceof ServerPlayer) {
                                ItemStack sapling = new ItemStack(ItemInit.MAGIC_LEAF.get(), 1);
                                spitOutItem(sapling);
                                this.setLookingForAFriend(false);
                                CriteriaTriggers.f_10580_.m_68256_((ServerPlayer)player, this);
                            }
                        }
                    }
                }
                // The hand is cleared on every trade path; a consumed item simply vanishes here.
                this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            }
        }
        super.m_8107_();
    }
    private ItemStack trade(ItemStack itemStack) {
        // Four specific items, then any stack with m_41614_ true, get fixed rewards and are used
        // up. For any other item, the item id modulo 3 picks a gift. Example: id 7 gives 7 % 3 =
        // 1, so Items.f_42329_. A negative id gives a negative remainder in Java (-1 % 3 = -1) and
        // lands in default.
        ItemStack reward;
        this.tradeConsume = true;
        if (itemStack.m_150930_(Items.f_42799_)) {
            reward = new ItemStack(Items.f_41826_);
        } else if (itemStack.m_150930_(Items.f_42484_)) {
            reward = new ItemStack(Items.f_41832_);
        } else if (itemStack.m_150930_(Items.f_42262_)) {
            reward = new ItemStack(Items.f_42500_);
        } else if (itemStack.m_150930_(Items.f_150998_)) {
            // The only reward with a count of 2.
            reward = new ItemStack(Items.f_151049_,2);
        } else if (itemStack.m_41614_()){
            reward = new ItemStack(Items.f_42583_);
        } else {
            // Unknown items are kept and answered with a gift picked by item id
            this.tradeConsume = false;
            switch(Item.m_41393_(itemStack.m_41720_())%3){
                case 0:
                    reward = new ItemStack(Items.f_42398_,1);
                    break;
                case 1:
                    reward = new ItemStack(Items.f_42329_,1);
                    break;
                case 2:
                    reward = new ItemStack(Items.f_41896_,1);
                    break;
                default:
                    reward = new ItemStack(Items.f_42398_,1);
            }
        }
        return reward;
    }
    private void dropItemStack(ItemStack stack){
        // Spawns at the mob's own position with no pickup delay set, unlike spitOutItem; used for
        // the surplus split off in m_7581_.
        ItemEntity itemEntity = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), stack);
        this.f_19853_.m_7967_(itemEntity);
    }
    private void spitOutItem(ItemStack itemStack) {
        // Empty stacks are skipped, so spitting out an empty hand does nothing.
        if (!itemStack.m_41619_() && !this.f_19853_.f_46443_) {
            // Spawns one block up, shifted by the x and z of m_20154_, with m_32010_(40) and
            // m_32052_ set from m_142081_; a sound plays for each spat stack.
            ItemEntity itemEntity = new ItemEntity(this.f_19853_, this.m_20185_() + this.m_20154_().f_82479_, this.m_20186_() + 1.0D, this.m_20189_() + this.m_20154_().f_82481_, itemStack);
            itemEntity.m_32010_(40);
            itemEntity.m_32052_(this.m_142081_());
            this.m_5496_(SoundEvents.f_11952_, 1.0F, 1.0F);
            this.f_19853_.m_7967_(itemEntity);
        }
    }
    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack itemStack = itemEntity.m_32055_();
        // m_7252_ passes only with an empty hand, so one item is ever held at a time.
        if (this.m_7252_(itemStack)) {
            int count = itemStack.m_41613_();
            // Only one item is kept. The other count - 1 are split off and dropped as a separate
            // stack.
            if (count > 1) {
                ItemStack extra = itemStack.m_41620_(count - 1);
                this.dropItemStack(extra);
            }
            // The hand is empty here because m_7252_ required it, so this call gets an empty stack
            // and spits nothing.
            this.spitOutItem(this.m_6844_(EquipmentSlot.MAINHAND));
            this.m_21053_(itemEntity);
            // After the split above, itemStack holds one item; this takes it into the hand.
            this.m_8061_(EquipmentSlot.MAINHAND, itemStack.m_41620_(1));
            this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 2.0F;
            // This gets itemStack's count after the one item was split off. Example: a picked-up
            // stack of 5 drops 4, moves 1 into the hand, and passes 0 here.
            this.m_7938_(itemEntity, itemStack.m_41613_());
            itemEntity.m_146870_();
            // Restarts the 60-count in m_8107_ from this pickup.
            this.ticksConsideringTrade = 0;
        }

    }
    @Override
    public boolean m_7252_(ItemStack stack) {
        Item item = stack.m_41720_();
        ItemStack itemStack = this.m_6844_(EquipmentSlot.MAINHAND);
        // m_7968_ builds a fresh stack of the same item, so the test is by item kind only,
        // ignoring count and tags.
        return itemStack.m_41619_() && !TANUKI_ITEMS.test(item.m_7968_());
    }

    @Override
    public boolean m_7066_(ItemStack stack) {
        EquipmentSlot equipmentSlot = m_147233_(stack);
        // Refuses any stack whose m_147233_ slot is already filled; otherwise only main-hand items
        // pass, and then only if super agrees.
        if (!this.m_6844_(equipmentSlot).m_41619_()) {
            return false;
        } else {
            return equipmentSlot == EquipmentSlot.MAINHAND && super.m_7066_(stack);
        }
    }
    public SimpleContainer getInventory(){
        return this.inventory;
    }
    public boolean fullInventory(){
        // True only when no slot is empty; a partly filled stack still counts as taken, so the
        // search goal stops even if stacks could still grow.
        boolean full = true;
        for(int i=0; i < this.inventory.m_6643_(); i++){
            if(this.inventory.m_8020_(i).m_41619_()){
                full = false;
            }
        }
        return full;
    }
    // Instead of despawning, the tanuki turns into a statue
    @Override
    public void m_6043_() {
        // When m_21532_ or m_8023_ is true, no statue check runs and f_20891_ is kept at 0.
        if (!this.m_21532_() && !this.m_8023_()) {
            Entity entity = this.f_19853_.m_45930_(this,-1.0D);
            // With no player found, nothing changes, f_20891_ included.
            if(entity != null){
                double distanceSq = entity.m_20280_(this);
                int canTurnIntoStatueDistance = this.m_6095_().m_20674_().m_21611_();
                // distanceSq is compared against the square of the value, e.g. 128 gives 16384.
                int canTurnIntoStatueDistanceSq = canTurnIntoStatueDistance*canTurnIntoStatueDistance;
                // m_6785_ returns true for every distance, so the distance alone decides.
                if (distanceSq > canTurnIntoStatueDistanceSq && this.m_6785_(distanceSq)) {
                    this.turnIntoStatue();
                }

                int noStatueDistance = this.m_6095_().m_20674_().m_21612_();
                // Example: a value of 32 gives 1024. Beyond this radius, a statue needs f_20891_
                // over 600 and a 1-in-800 roll; inside it, f_20891_ resets to 0.
                int noStatueDistanceSq = noStatueDistance * noStatueDistance;
                if (this.f_20891_ > 600 && this.f_19796_.nextInt(800) == 0 && distanceSq > noStatueDistanceSq && this.m_6785_(distanceSq)) {
                    this.turnIntoStatue();
                } else if (distanceSq < noStatueDistanceSq) {
                    this.f_20891_ = 0;
                }
            }
        } else {
            this.f_20891_ = 0;
        }
    }
    @Override
    public boolean m_6785_(double distToPlayer) {
        return true;
    }
    @Override
    public void m_6667_(DamageSource source) {
        if(this.canDie()) super.m_6667_(source);
        else this.turnIntoStatue();
    }
    private void turnIntoStatue(){
        Level level = this.m_183503_();
        // The statue goes one block above m_20097_. If the state at m_20097_ passes m_60795_, it
        // drops to m_20097_ instead.
        BlockPos centerPos = this.m_20097_().m_7494_();
        if(level.m_8055_(centerPos.m_7495_()).m_60795_()) centerPos = centerPos.m_7495_();
        BlockState blockState = BlockInit.ODD_STATUE.get().m_49966_().m_61124_(TanukiStatueBlock.FACING,this.m_6350_());
        level.m_46597_(centerPos, blockState);
        // The block entity is read only after the block is placed, so the transfer sees the new
        // statue.
        BlockEntity blockEntity = this.f_19853_.m_7702_(centerPos);
        if(blockEntity instanceof TanukiStatueBlockEntity) {
            ((TanukiStatueBlockEntity) blockEntity).transferInventoryFrom(this.inventory);
        } else {
            System.out.println("Block entity at " + centerPos + " is missing");
        }
        // The mob is removed in both branches; when no TanukiStatueBlockEntity is found, the
        // inventory is not moved anywhere.
        this.m_146870_();
    }
    @Override
    public void m_7378_(CompoundTag compoundTag) {
        // The keys "canDie", "lookingForAFriend" and "Inventory" must match those written in
        // m_7380_.
        super.m_7378_(compoundTag);
        this.setCanDie(compoundTag.m_128471_("canDie"));
        this.setLookingForAFriend(compoundTag.m_128471_("lookingForAFriend"));
        this.inventory.m_7797_(compoundTag.m_128437_("Inventory", 10));
    }
    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("canDie",this.canDie());
        compoundTag.m_128379_("lookingForAFriend",this.lookingForAFriend());
        compoundTag.m_128365_("Inventory", this.inventory.m_7927_());
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CAN_DIE, false);
        this.f_19804_.m_135372_(LOOKING_FOR_A_FRIEND, true);
    }

    public int getTicksConsideringTrade(){
        return this.ticksConsideringTrade;
    }
    public int getTicklishCounter(){
        return ticklishCounter;
    }
    public void setTicklishCounter(int i){ this.ticklishCounter = i; }
    public int getEarTwitchAnim(){
        return earTwitchAnim;
    }

    public boolean canDie(){
        return this.f_19804_.m_135370_(CAN_DIE);
    }
    public void setCanDie(boolean canDie){
        this.f_19804_.m_135381_(CAN_DIE,canDie);
    }
    public boolean lookingForAFriend() {
        return this.f_19804_.m_135370_(LOOKING_FOR_A_FRIEND);
    }
    /**
     * The argument is stored as LOOKING_FOR_A_FRIEND as is.
     */
    public void setLookingForAFriend(boolean weAreAlone) {
        this.f_19804_.m_135381_(LOOKING_FOR_A_FRIEND, weAreAlone);
    }

    /**
     * Checks run in a fixed order: the ticklish counter beats the ear twitch, which beats walking,
     * then idle. Example: after m_6071_ sets the ticklish counter to 25, "fidget1" plays at speed
     * 1.5 until m_8107_ counts it to 0.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(this.getTicklishCounter() > 0){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fidget1",true));
            event.getController().setAnimationSpeed(1.5D);
            return PlayState.CONTINUE;
        }
        if(this.getEarTwitchAnim() > 0){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("ear_twitch",true));
            event.getController().setAnimationSpeed(1D);
            return PlayState.CONTINUE;
        }
        if(event.isMoving()){
            event.getController().setAnimation(new AnimationBuilder().addAnimation("Walk",true));
            event.getController().setAnimationSpeed(1.8D);
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("Idle",true));
        event.getController().setAnimationSpeed(1);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with a 1F transition drives every animation through predicate.
        animationData.addAnimationController(new AnimationController(this, "idle_walk_controller", 1F, this::predicate));
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected void m_7355_(BlockPos pos, BlockState blockState) {
        this.m_5496_(SoundEvents.f_12354_, 1.0F, 1.0F);
    }
    protected SoundEvent m_7975_(DamageSource dmgSource) {
        return SoundEvents.f_11948_;
    }
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12177_;
    }
    public int m_8100_() {
        return 150;
    }
    protected SoundEvent m_5592_() {
        // The death sound depends on CAN_DIE, so a mob that turns to stone gets
        // SoundInit.DISAPEAR.
        return canDie() ? SoundEvents.f_11732_ : SoundInit.DISAPEAR.get();
    }
    protected float m_6121_() {
        return 0.8F;
    }
    /**
     * Holds the MOVE flag, so it competes with other movement goals.
     */
    class TanukiSearchForItemsGoal extends Goal {
        public TanukiSearchForItemsGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // Runs only with an empty hand, no m_5448_ and no m_142581_, a non-full inventory, and
            // a zero roll of nextInt(m_186073_(10)).
            if (!TanukiEntity.this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                return false;
            } else if (TanukiEntity.this.m_5448_() == null && TanukiEntity.this.m_142581_() == null) {
                if(fullInventory()){
                    return false;
                } else if (TanukiEntity.this.m_21187_().nextInt(m_186073_(10)) != 0) {
                    return false;
                }else {
                    // Searches the bounding box grown by 8 blocks on each axis, filtered by
                    // ALLOWED_ITEMS.
                    List<ItemEntity> list = TanukiEntity.this.f_19853_.m_6443_(ItemEntity.class, TanukiEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), TanukiEntity.ALLOWED_ITEMS);
                    return !list.isEmpty() && TanukiEntity.this.m_6844_(EquipmentSlot.MAINHAND).m_41619_();
                }
            } else {
                return false;
            }
        }

        public void m_8037_() {
            // Re-queries on each call and paths at speed 1.2 to the first entity returned, which
            // need not be the nearest; it stops steering once the hand holds an item.
            List<ItemEntity> list = TanukiEntity.this.f_19853_.m_6443_(ItemEntity.class, TanukiEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), TanukiEntity.ALLOWED_ITEMS);
            ItemStack itemStack = TanukiEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            if (itemStack.m_41619_() && !list.isEmpty()) {
                TanukiEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
            }
        }

        public void m_8056_() {
            // Starts the same path m_8037_ keeps updating.
            List<ItemEntity> list = TanukiEntity.this.f_19853_.m_6443_(ItemEntity.class, TanukiEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), TanukiEntity.ALLOWED_ITEMS);
            if (!list.isEmpty()) {
                TanukiEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
            }
        }
    }
}

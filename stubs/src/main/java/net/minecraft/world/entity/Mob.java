// Stand-in for Minecraft 1.18.2 (net.minecraft): mobs: goals, navigation, targets, equipment, loot pickup, despawning
// and ambient sounds.
package net.minecraft.world.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    protected MoveControl f_21342_;
    protected final float[] f_21347_ = new float[2];
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private LivingEntity target;
    private boolean persistenceRequired, canPickUpLoot;
    public int f_21364_; // ambientSoundTime

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21344_ = m_6037_(level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {}
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    /**
     * Records no malus in this stub; Minecraft stores the malus for each block path type.
     */
    public void m_21441_(BlockPathTypes type, float malus) {}

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity t) { target = t; }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack);
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public boolean m_21531_() { return canPickUpLoot; }
    public void m_21553_(boolean v) { canPickUpLoot = v; }
    public boolean m_7252_(ItemStack stack) { return true; }
    protected void m_21053_(ItemEntity item) {}

    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        EquipmentSlot slot = m_147233_(stack);
        // Equips only into an empty slot here; Minecraft can also swap in a better item and drop
        // the old one.
        if (m_6844_(slot).m_41619_()) {
            m_21053_(itemEntity);
            m_8061_(slot, stack);
            m_7938_(itemEntity, stack.m_41613_());
            itemEntity.m_146870_();
        }
    }

    public void m_21530_() { persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public boolean m_8023_() { return false; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    public void m_6043_() {
        // No peaceful-difficulty despawn check comes first here, as it does in Minecraft.
        if (m_21532_() || m_8023_()) { f_20891_ = 0; return; }
        Entity player = f_19853_.m_45930_(this, -1.0D);
        if (player == null) return;
        double d = player.m_20280_(this);
        int far = m_6095_().m_20674_().m_21611_(), near = m_6095_().m_20674_().m_21612_();
        if (d > (double) far * far && m_6785_(d)) m_146870_();
        if (f_20891_ > 600 && f_19796_.nextInt(800) == 0 && d > (double) near * near && m_6785_(d)) m_146870_();
        else if (d < (double) near * near) f_20891_ = 0;
    }

    /**
     * Sets nothing here; Minecraft adds a random follow-range bonus and picks left-handedness.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public boolean m_6573_(Player player) { return true; }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public boolean m_7327_(Entity target) {
        // Deals only the attack damage attribute; Minecraft also adds enchantment bonus,
        // knockback, fire aspect and shield disabling.
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) m_19970_(this, target);
        m_21335_(target);
        return hurt;
    }

    public int m_8100_() { return 80; }
    protected SoundEvent m_7515_() { return null; }
    public void m_8032_() {
        SoundEvent sound = m_7515_();
        // Plays at pitch 1 in this stub; Minecraft varies the pitch per mob.
        if (sound != null) m_5496_(sound, m_6121_(), 1.0F);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.nextInt(1000) < f_21364_++) {
            f_21364_ = -m_8100_();
            m_8032_();
        }
    }

    /** Runs the goals; then the living entity's step and the loot pickup of a mob that can pick up items. */
    @Override
    public void m_8107_() {
        if (!f_19853_.m_5776_()) { f_21346_.m_25373_(); f_21345_.m_25373_(); }
        super.m_8107_();
        // No mob-griefing rule check gates pickup here, unlike Minecraft.
        if (!f_19853_.m_5776_() && m_21531_() && m_6084_() && !f_20890_)
            for (ItemEntity item : f_19853_.m_45976_(ItemEntity.class, m_142469_().m_82377_(1.0D, 0.0D, 1.0D)))
                if (!item.m_146910_() && !item.m_32055_().m_41619_() && !item.m_32063_() && m_7252_(item.m_32055_())) m_7581_(item);
    }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): living entities: health, damage and death, effects, attributes,
// equipment, and using items.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;
    protected boolean f_20890_; // dead
    protected int f_20891_; // noActionTime
    private int lastHurtByPlayerTime;
    private LivingEntity lastHurtByMob, lastHurtMob;
    protected ItemStack f_20935_ = ItemStack.f_41583_; // useItem
    protected int f_20936_; // useItemRemaining
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_);
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public boolean m_7066_(ItemStack stack) { return m_6844_(Mob.m_147233_(stack)).m_41619_(); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    // effects
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /**
     * Every effect is accepted here, while Minecraft first refuses some, such as poison and
     * regeneration on undead mobs.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        instance.m_19544_().m_6386_(this, attributes, old.m_19564_());
        boolean changed = old.m_19558_(instance);
        instance.m_19544_().m_6385_(this, attributes, old.m_19564_());
        return changed;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) effect.m_6386_(this, attributes, removed.m_19564_());
        return removed != null;
    }

    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            // A hidden-effect swap runs an empty callback here, while Minecraft reapplies the
            // effect's attribute modifiers at the new amplifier.
            if (instance != null && !instance.m_19552_(this, () -> {}) && activeEffects.get(effect) == instance) m_21195_(effect);
        }
    }

    // damage and death
    public LivingEntity m_21214_() { return lastHurtMob; }
    public void m_21335_(Entity target) { lastHurtMob = target instanceof LivingEntity l ? l : null; }
    public LivingEntity m_142581_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity attacker) { lastHurtByMob = attacker; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.m_5776_() || m_21224_() || !m_6084_()) return false;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (attacker instanceof Player) lastHurtByPlayerTime = 100;
        // The full amount is taken off at once, while Minecraft first applies armor, resistance
        // and absorption and ignores repeat hits during invulnerability ticks.
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        else { SoundEvent hurt = m_7975_(source); if (hurt != null) m_5496_(hurt, m_6121_(), 1.0F); }
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Jump boost does not lengthen the safe fall here, unlike Minecraft, where each level adds
        // a block.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public void m_6667_(DamageSource source) {
        if (f_20890_ || m_146910_()) return;
        f_20890_ = true;
        m_21153_(0);
        Entity killer = source.m_7639_();
        if (killer != null && f_19853_ instanceof ServerLevel server) killer.m_5837_(server, this);
        SoundEvent death = m_5592_();
        if (death != null) m_5496_(death, m_6121_(), 1.0F);
        // Looting is always 0 here, and no loot table, equipment or experience drops run, unlike
        // Minecraft.
        if (!f_19853_.m_5776_()) m_7472_(source, 0, lastHurtByPlayerTime > 0);
        // The body is removed at once, while Minecraft leaves it for a 20-tick death animation.
        m_146870_();
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12014_; }
    protected SoundEvent m_5592_() { return SoundEvents.f_12015_; }
    protected float m_6121_() { return 1.0F; }

    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    public void m_7938_(Entity entity, int count) {}

    // using items
    public boolean m_6117_() { return !f_20935_.m_41619_(); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41720_().m_8105_(stack);
            usedItemHand = hand;
        }
    }

    /** One tick of holding use: the item's use tick, then finishing when the time runs out (unless it acts on release). */
    protected void m_21329_() {
        if (!m_6117_()) return;
        // The hand is not rechecked here, while Minecraft stops the use once the hand no longer
        // holds the same item.
        f_20935_.m_41720_().m_5929_(f_19853_, this, f_20935_, f_20936_);
        if (m_6117_() && --f_20936_ == 0 && !f_19853_.m_5776_() && !f_20935_.m_41720_().m_41463_(f_20935_)) m_8095_();
    }

    protected void m_8095_() {
        ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, f_19853_, this);
        if (result != f_20935_) m_21008_(usedItemHand, result);
        m_5810_();
    }

    public void m_21253_() {
        if (m_6117_()) f_20935_.m_41720_().m_5551_(f_20935_, f_19853_, this, f_20936_);
        m_5810_();
    }

    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }

    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) {
            level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11911_, m_5720_(), 1.0F, 1.0F);
            // Every food effect is applied here, while Minecraft applies each only at its listed
            // chance and lets creative players keep the stack.
            stack.m_41720_().m_41473_().effects().forEach(e -> m_7292_(new MobEffectInstance(e)));
            stack.m_41774_(1);
        }
        return stack;
    }

    protected void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_); }

    public boolean m_20984_(double x, double y, double z, boolean particles) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        BlockPos pos = new BlockPos(x, y, z);
        while (pos.m_123342_() > f_19853_.m_141937_() && !f_19853_.m_8055_(pos.m_7495_()).m_60767_().m_76334_()) pos = pos.m_7495_();
        if (pos.m_123342_() <= f_19853_.m_141937_()) return false;
        m_6021_(x, pos.m_123342_(), z);
        if (f_19853_.m_45786_(this) && !f_19853_.m_46855_(m_142469_())) return true;
        m_6021_(ox, oy, oz);
        return false;
    }

    protected void m_19970_(LivingEntity attacker, Entity target) { EnchantmentHelper.m_44896_(attacker, target); }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (!f_19853_.m_5776_()) m_21217_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_21329_();
        m_8107_();
    }

    /** Moves by the entity's motion, slowed by drag; the stand-in has no gravity or pathfinding. */
    public void m_8107_() {
        if (m_20184_().m_82553_() > 0) {
            m_6478_(m_20184_());
            m_20334_(m_20184_().f_82479_ * 0.91, m_20184_().f_82480_ * 0.91, m_20184_().f_82481_ * 0.91);
        }
    }

    public boolean m_6142_() { return !f_19853_.m_5776_(); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's player tick events: players: inventory, cooldowns,
// hunger, experience, chat received, attacking and interacting.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    public AbstractContainerMenu f_36096_;
    public int f_36079_; // totalExperience
    /** Stand-in: the chat messages this player received. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return foodData; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    @Override public void m_6352_(Component message, UUID sender) { messages.add(message); }

    public boolean m_36391_(boolean canAlwaysEat) { return canAlwaysEat || foodData.m_38702_() < 20; }
    /**
     * Only adds to the total, unclamped; experience level and progress stay unchanged, unlike the
     * game.
     */
    public void m_6756_(int xp) { f_36079_ += xp; }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrower) item.m_32052_(m_142081_());
        f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_36298_(BlockState state) { return !state.m_60834_() || inventory.m_36056_().m_41720_().m_8096_(state); }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) foodData.m_38707_(stack.m_41720_().m_41473_().m_38744_(), stack.m_41720_().m_41473_().m_38745_());
        return super.m_5584_(level, stack);
    }

    @Override public void m_6135_() { super.m_6135_(); }

    /**
     * A flat hit with the attack damage attribute: no charge scaling, criticals, sweep or
     * enchantment bonus as in the game.
     */
    public void m_5706_(Entity target) {
        if (target.m_6469_(DamageSource.m_19344_(this), (float) m_21133_(Attributes.f_22281_))) {
            m_21335_(target);
            if (target instanceof LivingEntity living) m_21205_().m_41720_().m_7579_(m_21205_(), living, this);
            EnchantmentHelper.m_44896_(this, target);
        }
    }

    /**
     * Only mobs are asked first and no Forge event is posted; the game asks any entity.
     */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        InteractionResult result = entity instanceof Mob mob ? mob.m_6096_(this, hand) : InteractionResult.PASS;
        if (result.m_19077_() || !(entity instanceof LivingEntity living)) return result;
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6880_(stack, this, living, hand);
    }

    /**
     * Food never ticks here, so hunger does not drain as in the game.
     */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.f_35975_.forEach(armor -> armor.m_41720_().onArmorTick(armor, f_19853_, this));
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override protected void m_8097_() {}
    /**
     * Loads and saves nothing; the game keeps inventory, hunger and experience.
     */
    @Override protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {}
    @Override protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {}
}

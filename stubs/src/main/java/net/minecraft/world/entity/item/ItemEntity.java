// Stand-in for Minecraft 1.18.2 (net.minecraft): items lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;
    private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); item = ItemStack.f_41583_; }

    /**
     * Unlike the game, gives the item no random spin or motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { item = stack; }
    public void m_32060_() { pickupDelay = 10; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }
    public boolean m_32063_() { return pickupDelay > 0; }
    public void m_32052_(UUID id) { thrower = id; }
    public UUID m_32059_() { return thrower; }

    /**
     * No age or despawn here, and 32767 still counts down, unlike the game.
     */
    @Override public void m_8119_() { super.m_8119_(); if (pickupDelay > 0) pickupDelay--; }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); pickupDelay = tag.m_128448_("PickupDelay"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); tag.m_128376_("PickupDelay", (short) pickupDelay); }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's capabilities: entities, their position, motion,
// synced data, saving and loading. Physics and collision are not modelled beyond what the mod reads.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    public Level f_19853_;
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected boolean f_19861_;
    public float f_19789_;
    private final EntityType<?> type;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private UUID uuid = UUID.randomUUID();
    private Component customName;
    private boolean removed, invisible, shiftKeyDown;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_183503_() { return f_19853_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public UUID m_142081_() { return uuid; }
    public Random m_21187_() { return f_19796_; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146903_() { return Mth.m_14107_(x); }
    public int m_146904_() { return Mth.m_14107_(y); }
    public int m_146907_() { return Mth.m_14107_(z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_142538_() { return new BlockPos(x, y, z); }
    public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float r) { yRot = r; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public Vec3 m_20154_() {
        float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public AABB m_142469_() {
        double w = type.m_20678_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
    }

    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    public boolean m_20096_() { return f_19861_; }
    public void m_6853_(boolean onGround) { f_19861_ = onGround; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_20145_() { return invisible; }
    public void m_20225_(boolean v) { invisible = v; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public void m_183634_() { f_19789_ = 0; }

    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    /**
     * Without a custom name this gives the registry name as plain text, while Minecraft gives the
     * type's translated name.
     */
    public Component m_7755_() { return customName != null ? customName : new TextComponent(String.valueOf(type.getRegistryName())); }

    public boolean m_6084_() { return !removed; }
    public boolean m_146910_() { return removed; }
    public void m_146870_() {
        removed = true;
        f_19853_.removeEntity(this);
        invalidateCaps();
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Volume and pitch are fixed at 0.15 and 1 here, while Minecraft scales them by the
        // block's sound type.
        m_5496_(state.m_60734_().properties.soundType.m_56776_(), 0.15F, 1.0F);
    }

    public void m_6352_(Component message, UUID sender) {}
    public void m_5837_(ServerLevel level, LivingEntity killed) {}
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Fall damage is dealt directly at multiplier 1 here, while Minecraft passes the
            // landing through the block below, so hay bales lessen it and slime blocks cancel it.
            if (f_19789_ > 0.0F) m_142535_(f_19789_, 1.0F, DamageSource.f_19315_);
            f_19789_ = 0;
        } else if (y < 0) f_19789_ -= (float) y;
    }

    /** Moves by the entity's motion, as far as the stand-in models movement: falls are counted and landing checked. */
    public void m_6478_(Vec3 move) {
        m_6034_(x + move.f_82479_, y + move.f_82480_, z + move.f_82481_);
        BlockPos below = m_20097_();
        m_6853_(f_19853_.m_8055_(below).m_60767_().m_76334_() && y - below.m_123342_() <= 1.0);
        m_7840_(move.f_82480_, f_19861_, f_19853_.m_8055_(below), below);
    }

    public void m_8119_() { m_6075_(); }
    /**
     * Only counts the fire timer down, while Minecraft's base tick also deals fire damage each
     * second and puts the fire out in water.
     */
    public void m_6075_() { if (remainingFireTicks > 0) remainingFireTicks--; }

    public CompoundTag m_20240_(CompoundTag tag) {
        // These keys differ from Minecraft, which stores position, motion and rotation as lists
        // under Pos, Motion and Rotation, the UUID as an int array and the custom name as JSON
        // text.
        tag.m_128347_("PosX", x); tag.m_128347_("PosY", y); tag.m_128347_("PosZ", z);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128356_("UUIDMost", uuid.getMostSignificantBits());
        tag.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128365_("ForgeCaps", serializeCaps());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        if (tag.m_128441_("UUIDMost")) uuid = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
        if (tag.m_128441_("CustomName")) customName = new TextComponent(tag.m_128461_("CustomName"));
        deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(type.getRegistryName()));
        return m_20240_(tag);
    }

    public void deserializeNBT(CompoundTag tag) { m_20258_(tag); }

    @Override public String toString() { return getClass().getSimpleName() + "[" + x + ", " + y + ", " + z + "]"; }
}

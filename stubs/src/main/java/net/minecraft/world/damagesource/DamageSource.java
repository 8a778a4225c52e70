// Stand-in for Minecraft 1.18.2 (net.minecraft): what caused damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource("magic"); // MAGIC
    public static final DamageSource f_19315_ = new DamageSource("fall");

    public final String f_19326_;

    public DamageSource(String msgId) { f_19326_ = msgId; }

    public Entity m_7640_() { return null; }
    public Entity m_7639_() { return null; }

    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19344_(net.minecraft.world.entity.player.Player player) { return new EntityDamageSource("player", player); }
}

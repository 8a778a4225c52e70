// Stand-in for Minecraft 1.18.2 (net.minecraft): damage dealt through a projectile on behalf of its owner.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity projectile, Entity owner) { super(msgId, projectile); this.owner = owner; }

    @Override public Entity m_7639_() { return owner; }
}

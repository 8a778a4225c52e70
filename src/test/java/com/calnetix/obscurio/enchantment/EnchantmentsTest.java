/*
 * Checks two enchantments: the flags and compatibility of heavy boots, and slippery's seeded
 * chance of dropping the held weapon when a player or a mob attacks.
 */
package com.calnetix.obscurio.enchantment;

import static com.calnetix.obscurio.init.EnchantmentInit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import org.junit.jupiter.api.Test;
import standin.Host;

class EnchantmentsTest {
    private final Host host = Host.get();

    @Test
    void heavyBootsIsALoneCurse() {
        Enchantment b = HEAVY_BOOTS.get();
        // Heavy boots returns true from `m_6589_`, 1 from `m_6586_`, and accepts
        // `Enchantments.f_44985_`, but not `f_44974_` or `f_44967_`.
        assertTrue(b.m_6589_() && b.m_6586_() == 1 && b.m_44695_(Enchantments.f_44985_));
        assertFalse(b.m_44695_(Enchantments.f_44974_) || b.m_44695_(Enchantments.f_44967_));
    }

    @Test
    void slipperyWeaponsMaySlip() {
        host.newWorld();
        ServerPlayer p = host.serverPlayer;
        Mob pig = EntityType.f_20510_.m_20615_(host.serverLevel);
        pig.m_6034_(3, 64, 0);
        host.serverLevel.m_7967_(pig);
        // The same sequence runs for the player hitting the pig and the pig hitting the player,
        // each time with a fresh slippery pickaxe.
        for (LivingEntity holder : List.of(p, pig)) {
            ItemStack pick = new ItemStack(Items.f_42385_);
            EnchantmentHelper.m_44865_(Map.of(SLIPPERY.get(), 1), pick);
            holder.m_21008_(InteractionHand.MAIN_HAND, pick);
            // Under seed 0 the attack keeps the same pickaxe instance in hand.
            holder.m_21187_().setSeed(0);
            if (holder == p) p.m_5706_(pig); else pig.m_7327_(p);
            assertSame(pick, holder.m_21205_());
            // Under seed 5184 the attack empties the hand.
            holder.m_21187_().setSeed(5184);
            if (holder == p) p.m_5706_(pig); else pig.m_7327_(p);
            assertTrue(holder.m_21205_().m_41619_());
        }
        // Exactly two dropped pickaxes, the player's first and then the pig's.
        var drops = host.serverLevel.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        assertEquals(2, drops.size());
        // Each dropped stack reports 1 from `m_41773_`.
        for (ItemEntity drop : drops) assertEquals(1, drop.m_32055_().m_41773_());
        // The player's drop records the value the player returns from `m_142081_`. The pig's drop
        // appears at the position of the player it hit.
        assertEquals(p.m_142081_(), drops.get(0).m_32059_());
        assertEquals(p.m_20182_().toString(), drops.get(1).m_20182_().toString());
    }
}

package com.calnetix.obscurio.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.particle.MoffFeatherParticle;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The moff: its sound and cooldown, the dash and what it costs, and the feather particle every player is sent. */
class MoffItemTest {
    private final Host host = Host.get();
    private final List<Particle> particles = Minecraft.m_91087_().f_91061_.particles;

    @BeforeEach
    void world() { host.newWorld(); particles.clear(); }

    /** Uses a moff with the given tags on one side, with the given feathers in slot 5; returns the feathers left. */
    private int use(Level level, Player player, boolean unlocked, boolean empowered, int feathers) {
        ItemStack moff = new ItemStack(ItemInit.MOFF.get());
        moff.m_41784_().m_128379_(MoffItem.TAG_UNLOCKED, unlocked);
        moff.m_41784_().m_128379_(MoffItem.TAG_EMPOWERED, empowered);
        player.m_21008_(InteractionHand.MAIN_HAND, moff);
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_42402_, feathers));
        player.m_6034_(2, 70, -3);
        player.m_20334_(0.2, 0.1, -0.1);
        assertTrue(moff.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_());
        assertEquals(40, player.m_36335_().remaining(ItemInit.MOFF.get()));
        return player.m_150109_().m_8020_(5).m_41613_();
    }

    @Test
    void anUnlockedMoffDashesForAFeatherAndSendsItsParticle() {
        assertEquals(1, use(host.clientLevel, host.clientPlayer, true, false, 2));
        assertEquals(0.6, host.clientPlayer.m_20184_().f_82479_, 1e-9);
        assertEquals(-0.3, host.clientPlayer.m_20184_().f_82481_, 1e-9);

        assertEquals(1, use(host.serverLevel, host.serverPlayer, true, false, 2));
        assertTrue(host.serverLevel.sounds.stream().anyMatch(s -> s.sound() == SoundInit.MOFF_SOUND.get() && s.player() == host.serverPlayer));
        MoffFeatherParticle feather = (MoffFeatherParticle) particles.get(0);
        assertEquals(1, particles.size());
        assertEquals(List.of(2.0, 70.0, -3.0, -0.12), List.of(feather.f_107209_, feather.f_107210_, feather.f_107211_, feather.f_107216_));
        for (int i = 0; i < 10; i++) Minecraft.m_91087_().f_91061_.m_107388_();
        assertEquals(0.5f, feather.f_107230_, 1e-6);
        for (int i = 0; i < 11; i++) Minecraft.m_91087_().f_91061_.m_107388_();
        assertEquals(List.of(), particles);
    }

    @Test
    void anEmpoweredMoffDashesFreeAndOthersNeedAFeatherAndTheUnlockedTag() {
        assertEquals(0, use(host.serverLevel, host.serverPlayer, true, true, 0));
        assertEquals(1, particles.size());
        assertEquals(0, use(host.clientLevel, host.clientPlayer, true, true, 0));
        assertEquals(0.6, host.clientPlayer.m_20184_().f_82479_, 1e-9);

        particles.clear();
        assertEquals(0, use(host.serverLevel, host.serverPlayer, true, false, 0));
        assertEquals(3, use(host.serverLevel, host.serverPlayer, false, true, 3));
        assertEquals(List.of(), particles);
        assertEquals(0, use(host.clientLevel, host.clientPlayer, true, false, 0));
        assertEquals(3, use(host.clientLevel, host.clientPlayer, false, false, 3));
        assertEquals(0.2, host.clientPlayer.m_20184_().f_82479_, 1e-9);
    }
}

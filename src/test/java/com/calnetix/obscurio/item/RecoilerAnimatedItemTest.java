package com.calnetix.obscurio.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The recoiler: priming it with a pearl, and charging it back to the primed point. */
class RecoilerAnimatedItemTest {
    private final Host host = Host.get();
    private final Item recoiler = ItemInit.RECOILER.get();
    private ServerPlayer player;
    private ItemStack stack;

    @BeforeEach
    void world() {
        host.newWorld();
        player = host.serverPlayer;
        stack = new ItemStack(recoiler);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_6034_(10.5, 64, -7.5);
    }

    private void hold(int ticks) {
        recoiler.m_7203_(player.m_183503_(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) player.m_8119_();
    }

    private boolean played(ServerLevel level, SoundEvent sound) { return level.sounds.stream().anyMatch(s -> s.sound() == sound); }

    private void prime() {
        player.m_150109_().m_6836_(7, new ItemStack(Items.f_42584_));
        hold(31);
        player.m_21253_();
        assertFalse(RecoilerAnimatedItem.isPrimed(stack));
        hold(32);
        player.m_21253_();
        assertTrue(RecoilerAnimatedItem.isPrimed(stack));
    }

    @Test
    void releasedAfterAFullChargeWithAPearlItIsPrimedWithTheDimensionAndPosition() {
        assertEquals(32, recoiler.m_8105_(stack));
        assertEquals(UseAnim.SPEAR, recoiler.m_6164_(stack));
        prime();
        assertEquals("minecraft:overworld", stack.m_41783_().m_128461_("obscurio.recoiler.dimension"));
        assertEquals(List.of(10.5, 64.0, -7.5), List.of("X", "Y", "Z").stream().map(a -> stack.m_41783_().m_128459_("obscurio.recoiler." + a)).toList());
        assertTrue(played(host.serverLevel, SoundEvents.f_11841_));
        assertEquals(256, recoiler.m_8105_(stack));
        assertEquals(UseAnim.BOW, recoiler.m_6164_(stack));
    }

    @Test
    void withoutAPearlItIsNotPrimed() {
        hold(32);
        player.m_21253_();
        assertFalse(RecoilerAnimatedItem.isPrimed(stack));
        assertTrue(played(host.serverLevel, SoundInit.DISSAPOINTMENT.get()));
    }

    @Test
    void aFullChargeBringsTheUserBackInTheSameDimension() {
        prime();
        player.m_6034_(40, 80, 40);
        hold(256);
        assertEquals(List.of(10.5, 64.0, -7.5), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        assertTrue(played(host.serverLevel, SoundInit.DISAPEAR.get()));
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void inAnotherDimensionItOnlyDisappoints() {
        prime();
        host.nether.m_7967_(player);
        player.m_6034_(40, 80, 40);
        hold(256);
        assertFalse(player.m_6117_());
        assertEquals(40, player.m_20185_());
        assertTrue(played(host.nether, SoundInit.DISSAPOINTMENT.get()));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void movingTooFastWhileChargingStopsIt() {
        prime();
        player.m_20334_(0.1, 0, 0);
        hold(1);
        assertFalse(player.m_6117_());
        assertTrue(played(host.serverLevel, SoundInit.DISSAPOINTMENT.get()));
        assertEquals(14, player.m_36335_().remaining(recoiler)); // 15 set during the tick, then one tick passed
    }
}

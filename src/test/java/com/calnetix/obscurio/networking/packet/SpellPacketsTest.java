/*
 * Drives spell casting from end to end. cast types a sequence's digits with the arrow keys on the
 * client. The checks then read what the server did for its player: health, obscurita taken from
 * slots, effects on pigs, dropped stacks, sounds, trigger records and chat. If the player cannot
 * afford a cast, the only changes are a chat message and a failure sound.
 */
package com.calnetix.obscurio.networking.packet;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.keybindings.PlayerSequence;
import com.calnetix.obscurio.keybindings.PlayerSequenceProvider;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ClientInput;
import standin.Host;

/** The five spells, cast with the arrow keys and answered by the server for the sender. */
class SpellPacketsTest {
    /**
     * The index is the base-4 digit a key appends.
     */
    private static final String[] KEYS = {"up", "down", "left", "right"};
    private static final long HEAL = 23948, SEEK = 4663, ICE = 108229490, NORMAL = 24322663, POISON = 104281910;
    private final Host host = Host.get();
    private ServerPlayer player;

    @BeforeEach
    void world() { host.newWorld(); player = host.serverPlayer; }

    private void cast(long sequence) {
        // The leading base-4 digit is the sequence's starting 1, so it is not typed. For example,
        // 27 is "123" in base 4, so left and right are pressed.
        for (char digit : Long.toString(sequence, 4).substring(1).toCharArray()) ClientInput.pressKey("key.keyboard." + KEYS[digit - '0']);
        PlayerSequence s = host.clientPlayer.getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).resolve().orElseThrow();
        // The final press must complete the cast, leaving the client value at 1 with no idle
        // count.
        assertEquals(1, s.getSequence());
        assertEquals(0, s.getTicksToIdle());
    }

    private void give(int slot, Item item, int count) { player.m_150109_().m_6836_(slot, new ItemStack(item, count)); }

    private int count(int slot) { return player.m_150109_().m_8020_(slot).m_41613_(); }

    private boolean played(SoundEvent sound) { return host.serverLevel.sounds.stream().anyMatch(s -> s.sound() == sound); }

    private ItemStack dropped() {
        // Exactly one ItemEntity must lie in the player's m_142469_ box. It is removed with
        // m_146870_ so that only the next spell's drop is found.
        List<ItemEntity> drops = host.serverLevel.m_45976_(ItemEntity.class, player.m_142469_());
        assertEquals(1, drops.size());
        drops.get(0).m_146870_();
        return drops.get(0).m_32055_();
    }

    private LivingEntity pig(double x) {
        LivingEntity pig = EntityType.f_20510_.m_20615_(host.serverLevel);
        pig.m_6034_(x, 0, 0);
        host.serverLevel.m_7967_(pig);
        return pig;
    }

    @Test
    void eachSpellIsPaidAndWorkedForTheSender() {
        // Health 4 leaves room to show the heal; 64 obscurita covers every cost in this test.
        give(3, ItemInit.OBSCURITA.get(), 64);
        player.m_21153_(4);
        cast(HEAL);
        // Healing adds 10 (4 to 14) and takes 12 obscurita (64 to 52). Each trigger record holds
        // the player, then the stack, so index 1 is the item.
        assertEquals(14, player.m_21223_());
        assertEquals(52, count(3));
        assertTrue(played(SoundInit.HEALING_SUCCESS.get()));
        assertEquals(ItemInit.UNUSUAL_FEATHER.get(), ((ItemStack) CriteriaTriggers.f_145090_.fired.get(CriteriaTriggers.f_145090_.fired.size() - 1)[1]).m_41720_());

        // Seeking must reach the pig at x = 20 but not the one at x = 30, and never the caster.
        LivingEntity near = pig(20), far = pig(30);
        cast(SEEK);
        // Seeking costs 20 (52 to 32) and gives an effect for which m_19557_ reports 240.
        assertEquals(32, count(3));
        assertTrue(near.m_21023_(MobEffects.f_19619_));
        assertEquals(240, near.m_21124_(MobEffects.f_19619_).m_19557_());
        assertFalse(far.m_21023_(MobEffects.f_19619_));
        assertFalse(player.m_21023_(MobEffects.f_19619_));
        assertTrue(played(SoundEvents.f_11700_));
        assertEquals(ItemInit.SMALL_ANTLER.get(), ((ItemStack) CriteriaTriggers.f_145090_.fired.get(CriteriaTriggers.f_145090_.fired.size() - 1)[1]).m_41720_());

        cast(ICE);
        ItemStack ice = dropped();
        assertEquals(Items.f_42738_, ice.m_41720_());
        assertEquals(16, ice.m_41613_());
        assertEquals("minecraft:slowness", ice.m_41783_().m_128461_("Potion"));
        cast(NORMAL);
        ItemStack normal = dropped();
        assertEquals(Items.f_42412_, normal.m_41720_());
        assertEquals(32, normal.m_41613_());
        cast(POISON);
        ItemStack poison = dropped();
        assertEquals(16, poison.m_41613_());
        assertEquals("minecraft:poison", poison.m_41783_().m_128461_("Potion"));
        // The three drop spells cost 12 between them (32 to 20).
        assertEquals(20, count(3));
        assertTrue(played(SoundEvents.f_144089_) && played(SoundEvents.f_11841_) && played(SoundEvents.f_12548_));
        assertFalse(played(SoundInit.SPELL_FAIL.get()));
        // A paid cast plays no failure sound and sends no chat message.
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void paymentRunsAcrossStacksAndAFailedCastGivesBackWhatItTook() {
        // Obscurita sits in slots 1 and 7, with another item in slot 2 between them.
        give(1, ItemInit.OBSCURITA.get(), 5);
        give(2, Items.f_42412_, 64);
        give(7, ItemInit.OBSCURITA.get(), 10);
        player.m_21153_(4);
        cast(HEAL);
        // The 12 for healing is all 5 from slot 1 plus 7 of slot 7's 10, leaving 3; slot 2 is
        // untouched.
        assertEquals(0, count(1));
        assertEquals(64, count(2));
        assertEquals(3, count(7));
        assertEquals(14, player.m_21223_());

        // Slot 7 is replaced, so slot 0 holds the only obscurita. It is reset to 3 before each
        // cast, and every spell here fails with that.
        give(7, Items.f_42412_, 1);
        int triggers = CriteriaTriggers.f_145090_.fired.size();
        LivingEntity near = pig(5);
        for (long spell : new long[]{HEAL, SEEK, ICE, NORMAL, POISON}) {
            give(0, ItemInit.OBSCURITA.get(), 3);
            cast(spell);
            // Each failed cast leaves slot 0 with its full 3.
            assertEquals(3, count(0));
        }
        // Health, the pig, the trigger records and the drops all stay as they were.
        assertEquals(14, player.m_21223_());
        assertFalse(near.m_21023_(MobEffects.f_19619_));
        assertEquals(triggers, CriteriaTriggers.f_145090_.fired.size());
        assertTrue(host.serverLevel.m_45976_(ItemEntity.class, player.m_142469_()).isEmpty());
        assertEquals(5, player.messages.size());
        for (var m : player.messages) {
            assertEquals("I lack obscurita", m.getString());
            assertEquals(List.of(ChatFormatting.BLUE), ((MutableComponent) m).formats);
        }
        assertEquals(5, host.serverLevel.sounds.stream().filter(s -> s.sound() == SoundInit.SPELL_FAIL.get()).count());
    }
}

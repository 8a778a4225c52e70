/*
 * Checks the holly-cross input stored in each player's PlayerSequence capability. Each bound arrow
 * key appends a base-4 digit to a value that starts at 1: up 0, down 1, left 2, right 3. Each
 * press sets an idle count of 120, and calls of m_8119_ run it down. On the client, an empty count
 * resets the value and plays one failure sound. The value and count also survive a save, a load
 * and a clone.
 */
package com.calnetix.obscurio.keybindings;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.KeyBindsInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ClientInput;
import standin.Host;

/** Entering, timing out and keeping a holly-cross sequence. */
class HollyCrossTest {
    private final Host host = Host.get();

    /**
     * Each test gets a new world, so its players and the sound record start fresh; test three
     * reads sounds.get(0) as its own sound.
     */
    @BeforeEach
    void world() { host.newWorld(); }

    /**
     * orElseThrow fails the test when the player has no sequence capability.
     */
    static PlayerSequence seq(Player p) { return p.getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).resolve().orElseThrow(); }

    private long failSounds() { return host.serverLevel.sounds.stream().filter(s -> s.sound() == SoundInit.SPELL_FAIL.get()).count(); }

    @Test
    void arrowKeysAppendDigitsAndRestartTheIdleCount() {
        // The four mappings must come in up, down, left, right order, which matches digits 0 to 3.
        List<KeyMapping> mine = ClientRegistry.KEY_MAPPINGS.stream().filter(k -> k.m_90858_().equals(KeyBindsInit.KEY_CATEGORIES_OBSCURIO)).toList();
        assertEquals(List.of("key.keyboard.up", "key.keyboard.down", "key.keyboard.left", "key.keyboard.right"),
                mine.stream().map(k -> k.getKey().m_84874_()).toList());
        PlayerSequence s = seq(host.clientPlayer);
        // Right gives 1 * 4 + 3 = 7; space is bound to no mapping, so it adds nothing.
        ClientInput.pressKey("key.keyboard.right");
        ClientInput.pressKey("key.keyboard.space");
        assertEquals(7, s.getSequence());
        // The count is 120 after a press; thirty calls bring it down to 90.
        for (int i = 0; i < 30; i++) host.clientPlayer.m_8119_();
        assertEquals(90, s.getTicksToIdle());
        ClientInput.pressKey("key.keyboard.left");
        ClientInput.pressKey("key.keyboard.down");
        ClientInput.pressKey("key.keyboard.up");
        // Left, down and up append 2, 1 and 0, giving 484, and the last press sets the count back
        // to 120.
        assertEquals(((7 * 4 + 2) * 4 + 1) * 4, s.getSequence());
        assertEquals(120, s.getTicksToIdle());
    }

    @Test
    void aMappingBoundToAMouseButtonFeedsTheSequenceThroughTheMouseHandler() {
        KeyMapping up = KeyBindsInit.hollyCrossUpKeyMapping;
        // The mapping is static and outlives this test, so the finally block restores the keyboard
        // binding.
        up.m_90848_(InputConstants.m_84851_("key.mouse.4"));
        try {
            PlayerSequence s = seq(host.clientPlayer);
            ClientInput.pressMouse("key.mouse.4");
            // Mouse button 4 now feeds up's digit: 1 * 4 + 0 = 4, while the keyboard up key adds
            // nothing.
            assertEquals(4, s.getSequence());
            ClientInput.pressKey("key.keyboard.up");
            assertEquals(4, s.getSequence());
        } finally {
            up.m_90848_(InputConstants.m_84851_("key.keyboard.up"));
        }
    }

    @Test
    void aHalfEnteredSequenceTimesOutOnceOnTheClientOnly() {
        PlayerSequence s = seq(host.clientPlayer);
        ClientInput.pressKey("key.keyboard.up");
        // After 119 calls one step is left, so the half-entered 4 stays and no failure sound has
        // played.
        for (int i = 0; i < 119; i++) host.clientPlayer.m_8119_();
        assertEquals(4, s.getSequence());
        assertEquals(0, failSounds());
        // The 120th call empties the count. The value resets to 1 and exactly one failure sound is
        // recorded, at the server player's m_20097_().m_123342_() plus 0.5.
        host.clientPlayer.m_8119_();
        assertEquals(1, s.getSequence());
        assertEquals(0, s.getTicksToIdle());
        assertEquals(1, failSounds());
        assertEquals(host.serverPlayer.m_20097_().m_123342_() + 0.5, host.serverLevel.sounds.get(0).y());
        // With the count already at 0, 200 more calls add no further failure sound.
        for (int i = 0; i < 200; i++) host.clientPlayer.m_8119_();
        // The server player's m_8119_ leaves its own count of 1 unchanged and plays nothing.
        seq(host.serverPlayer).setTicksToIdle(1);
        host.serverPlayer.m_8119_();
        assertEquals(1, seq(host.serverPlayer).getTicksToIdle());
        assertEquals(1, failSounds());
    }

    @Test
    void theSequenceIsSavedLoadedAndCarriedToAClone() {
        // Left then right give 1 * 4 + 2 = 6, then 6 * 4 + 3 = 27; one call brings the count to
        // 119.
        ClientInput.pressKey("key.keyboard.left");
        ClientInput.pressKey("key.keyboard.right");
        host.clientPlayer.m_8119_();
        CompoundTag saved = host.clientPlayer.m_20240_(new CompoundTag());
        LocalPlayer loaded = new LocalPlayer(host.clientLevel);
        loaded.m_20258_(saved);
        assertEquals(27, seq(loaded).getSequence());
        assertEquals(119, seq(loaded).getTicksToIdle());

        ServerPlayer old = host.serverPlayer;
        seq(old).setTicksToIdle(50);
        // Appending 3 to the server value 1 gives 7.
        seq(old).addToSequence((short) 3);
        old.m_146870_();
        ServerPlayer copy = new ServerPlayer(host.serverLevel, "Dev");
        // The Clone event is posted with true as Forge's death flag. It must copy 7 and 50 to the
        // new player, and afterwards the old player no longer has the capability.
        Host.post(new PlayerEvent.Clone(copy, old, true));
        assertEquals(7, seq(copy).getSequence());
        assertEquals(50, seq(copy).getTicksToIdle());
        assertFalse(old.getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).isPresent());
    }
}

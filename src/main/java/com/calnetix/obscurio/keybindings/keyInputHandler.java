/*
 * Turns the four cross key mappings into sequence digits 0 to 3 on the client. It checks them on
 * both keyboard and mouse input events, so bindings to either kind of button work. If more than
 * one mapping reports true in one event, their digits are appended in the order up, down, left,
 * right.
 */
package com.calnetix.obscurio.keybindings;

import com.calnetix.obscurio.init.KeyBindsInit;
import com.calnetix.obscurio.utilities.LocalDataHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class keyInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (KeyBindsInit.hollyCrossUpKeyMapping.m_90859_()) {
            addToSequence((short) 0);
        }
        if (KeyBindsInit.hollyCrossDownKeyMapping.m_90859_()) {
            addToSequence((short) 1);
        }
        if (KeyBindsInit.hollyCrossLeftKeyMapping.m_90859_()) {
            addToSequence((short) 2);
        }
        if (KeyBindsInit.hollyCrossRightKeyMapping.m_90859_()) {
            addToSequence((short) 3);
        }
    }

    @SubscribeEvent
    public static void onMouseKeyInput(InputEvent.MouseInputEvent event) {
        if (KeyBindsInit.hollyCrossUpKeyMapping.m_90859_()) {
            addToSequence((short) 0);
        }
        if (KeyBindsInit.hollyCrossDownKeyMapping.m_90859_()) {
            addToSequence((short) 1);
        }
        if (KeyBindsInit.hollyCrossLeftKeyMapping.m_90859_()) {
            addToSequence((short) 2);
        }
        if (KeyBindsInit.hollyCrossRightKeyMapping.m_90859_()) {
            addToSequence((short) 3);
        }
    }

    private static void addToSequence(short keyPress){
        Player player = LocalDataHelper.getLocalPlayer(true);
        // If the player has no sequence capability, the press is dropped.
        player.getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).ifPresent(playerSequence -> {
            // The timer is set before the digit is added. A digit that completes a spell then
            // resets the timer to 0. If the timer were set afterwards, it would keep 120 ticks
            // running and later send a failed-spell packet for a spell that was cast.
            playerSequence.setTicksToIdle(120);
            playerSequence.addToSequence(keyPress);
        });
    }
}

/*
 * Client-to-server message with no payload. Handling it on the server plays the SPELL_FAIL sound
 * in the PLAYERS category, at volume and pitch 1, at the sending player's position.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.SoundInit;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when a half-entered sequence times out; the server plays the spell failure sound at the sender.
 */
public class FailedSpellC2SPacket {

    public FailedSpellC2SPacket() {
    }

    /**
     * Nothing is read, matching toBytes, which writes nothing.
     */
    public FailedSpellC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork runs the body on the main thread, where touching the level is allowed.
        context.enqueueWork(() -> {
            // The sender is the server player the message came from.
            ServerPlayer player = context.getSender();
            player.m_183503_().m_5594_(null, player.m_20097_(), SoundInit.SPELL_FAIL.get(), SoundSource.PLAYERS, 1F, 1F);
            context.setPacketHandled(true);
        });
        return true;
    }
}

/*
 * Builds and holds the mod's SimpleChannel and offers static methods to send through it. register
 * creates the channel named obscurio:messages and adds six client-to-server spell messages, then
 * two server-to-client effect messages, each with a decoder constructor, a toBytes encoder and a
 * handle consumer. Message ids come from a counter in registration order, so client and server
 * must run register the same way to agree on ids. Both send methods use INSTANCE, which stays null
 * until register runs.
 */
package com.calnetix.obscurio.networking;

import com.calnetix.obscurio.networking.packet.DashS2CPacket;
import com.calnetix.obscurio.networking.packet.FailedSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.HealingSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.IceAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.MoffParticleS2CPacket;
import com.calnetix.obscurio.networking.packet.NormalAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.PoisonAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.SeekingSpellC2SPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel; register must run once, in common setup, before any message is sent.
 */
public class CustomMessages {
    /**
     * Set by register and read by the send methods; calling either before register throws a
     * NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    /**
     * The next discriminator to hand out; it starts at zero and only grows.
     */
    private static int packetId = 0;

    /**
     * Returns the current value and then increments it, giving HealingSpell 0, SeekingSpell 1,
     * IceAmmo 2, NormalAmmo 3, PoisonAmmo 4, FailedSpell 5, MoffParticle 6 and Dash 7.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // Both accepted-version checks return true, so a peer with any protocol version string is
        // let through, not only "1.0".
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("obscurio", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        // Stored before any message is added; the builder calls below go through the local net.
        INSTANCE = net;

        // spells, cast by the client's key sequence and worked out on the server
        net.messageBuilder(HealingSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(HealingSpellC2SPacket::new).encoder(HealingSpellC2SPacket::toBytes).consumer(HealingSpellC2SPacket::handle).add();
        // Reordering these calls changes the id of every later message.
        net.messageBuilder(SeekingSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SeekingSpellC2SPacket::new).encoder(SeekingSpellC2SPacket::toBytes).consumer(SeekingSpellC2SPacket::handle).add();
        net.messageBuilder(IceAmmoSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(IceAmmoSpellC2SPacket::new).encoder(IceAmmoSpellC2SPacket::toBytes).consumer(IceAmmoSpellC2SPacket::handle).add();
        net.messageBuilder(NormalAmmoSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(NormalAmmoSpellC2SPacket::new).encoder(NormalAmmoSpellC2SPacket::toBytes).consumer(NormalAmmoSpellC2SPacket::handle).add();
        net.messageBuilder(PoisonAmmoSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PoisonAmmoSpellC2SPacket::new).encoder(PoisonAmmoSpellC2SPacket::toBytes).consumer(PoisonAmmoSpellC2SPacket::handle).add();
        net.messageBuilder(FailedSpellC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(FailedSpellC2SPacket::new).encoder(FailedSpellC2SPacket::toBytes).consumer(FailedSpellC2SPacket::handle).add();

        // effects the server asks the client to show
        net.messageBuilder(MoffParticleS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(MoffParticleS2CPacket::new).encoder(MoffParticleS2CPacket::toBytes).consumer(MoffParticleS2CPacket::handle).add();
        // PLAY_TO_CLIENT means this message is only for sending from the server.
        net.messageBuilder(DashS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(DashS2CPacket::new).encoder(DashS2CPacket::toBytes).consumer(DashS2CPacket::handle).add();
    }

    /**
     * The message's class must be one registered above, or the channel has no encoder for it.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // PacketDistributor.PLAYER sends only to that one player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

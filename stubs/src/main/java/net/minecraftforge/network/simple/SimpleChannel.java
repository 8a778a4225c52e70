// Stand-in for Forge 40 (net.minecraftforge): a loopback channel: a message is encoded, decoded on the other side and
// handed to its consumer; client-to-server messages come from the local client's server player.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** Stand-in: the server side of the local client's connection, set by the host. */
    public static ServerPlayer connectedPlayer;

    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    /** Stand-in: the registered message classes and their directions. */
    public Map<Class<?>, NetworkDirection> registered() {
        Map<Class<?>, NetworkDirection> out = new HashMap<>();
        messages.forEach((c, b) -> out.put(c, b.direction));
        return out;
    }

    /**
     * The id is ignored and messages are keyed by class alone, where Forge uses the id as the
     * message's discriminator.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, connectedPlayer); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // A message to any player other than the local client's is dropped, where Forge sends it
        // over that player's connection.
        for (ServerPlayer p : target.players()) if (p == connectedPlayer) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> b = (MessageBuilder<M>) messages.get(message.getClass());
        if (b == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        if (b.direction != direction) throw new IllegalStateException(message.getClass() + " is registered for " + b.direction);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        b.encoder.accept(message, buf);
        M received = b.decoder.apply(new FriendlyByteBuf(buf));
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        b.consumer.accept(received, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel; this.type = type; this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> c) { consumer = c; return this; }
        public void add() { channel.messages.put(type, this); }
    }
}

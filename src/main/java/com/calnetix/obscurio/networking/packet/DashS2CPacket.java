package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.utilities.LocalDataHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to a player who air-dashed; the client, which drives its own player's movement, gives it the same dash as a
 * Moff does.
 */
public class DashS2CPacket {

    /**
     * The packet carries no data, so the buffer constructor and toBytes read and write nothing.
     */
    public DashS2CPacket() {
    }

    public DashS2CPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work is queued onto the main thread instead of running on the network thread.
        context.enqueueWork(() -> {

            // CLIENT WORK
            Player player = LocalDataHelper.getLocalPlayer(true);
            // Horizontal speed is tripled and vertical speed left alone, as for the Moff dash.
            Vec3 playerSpeed = player.m_20184_();
            // For example, a speed of (0.2, 0.1, -0.1) becomes (0.6, 0.1, -0.3).
            player.m_20334_(playerSpeed.f_82479_ * 3d, playerSpeed.f_82480_, playerSpeed.f_82481_ * 3d);
            player.m_6135_();
            player.m_183634_();

            context.setPacketHandled(true);
        });
        return true;
    }
}

/*
 * Carries a position from the server to the client and spawns MOFF_FEATHER_PARTICLES there in the
 * local player's level. The three doubles are written and read in X, Y, Z order, so toBytes and
 * the buffer constructor must change together.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.ParticleInit;
import com.calnetix.obscurio.utilities.LocalDataHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class MoffParticleS2CPacket
{
    private final double X_COORD;
    private final double Y_COORD;
    private final double Z_COORD;

    public MoffParticleS2CPacket(double x, double y, double z) {
        this.X_COORD = x;
        this.Y_COORD = y;
        this.Z_COORD = z;
    }

    public MoffParticleS2CPacket(FriendlyByteBuf buf){
        this.X_COORD = buf.readDouble();
        this.Y_COORD = buf.readDouble();
        this.Z_COORD = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf){
        buf.writeDouble(this.X_COORD);
        buf.writeDouble(this.Y_COORD);
        buf.writeDouble(this.Z_COORD);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier){
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {

            // CLIENT WORK
            Level world = LocalDataHelper.getLocalPlayer(true).m_183503_();
            // Runs in the queued client task. The particle gets the packet's coordinates and the
            // fixed values 0, -0.12, 0 as its last three arguments.
            world.m_7106_(ParticleInit.MOFF_FEATHER_PARTICLES.get(), this.X_COORD, this.Y_COORD, this.Z_COORD, 0, -0.12, 0);

            context.setPacketHandled(true);
        });
        return true;
    }

}

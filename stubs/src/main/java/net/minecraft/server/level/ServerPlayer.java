// Stand-in for Minecraft 1.18.2 (net.minecraft): the server's player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) f_36096_.m_38946_();
    }

    @Override public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }
}

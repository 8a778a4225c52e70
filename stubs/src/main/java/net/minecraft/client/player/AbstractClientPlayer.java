// Stand-in for Minecraft 1.18.2 (net.minecraft.client): a player on the client side.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level) {
        super(level, "Dev");
    }
}

/*
 * Returns the client's local player when clientside is true, and null otherwise.
 */
package com.calnetix.obscurio.utilities;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class LocalDataHelper {
    public static Player getLocalPlayer(boolean clientside) {
        if(clientside) return Minecraft.m_91087_().f_91074_;
        return null;
    }
}

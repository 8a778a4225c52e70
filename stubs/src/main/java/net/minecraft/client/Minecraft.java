// Stand-in for Minecraft 1.18.2 (net.minecraft.client): the client singleton with its player, level, particles, screen and renderer dispatchers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft f_90981_ = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public Screen f_91080_;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return f_90981_;
    }

    /** Shows a screen (null closes it), initialised for a 320x240 scaled window. */
    public void m_91152_(Screen screen) {
        // Null just clears here; Minecraft may swap in the title or death screen.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 320, 240);
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }
}

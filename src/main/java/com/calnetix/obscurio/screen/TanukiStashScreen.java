/*
 * Draws the tanuki stash menu's screen as a single background texture centred in the window, with
 * no progress overlay. Rendering runs in a fixed order: a call before the default container
 * drawing paints beneath it, and a call after paints over it.
 */
package com.calnetix.obscurio.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TanukiStashScreen extends AbstractContainerScreen<TanukiStashMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("obscurio", "textures/gui/tanuki_stash_gui.png");

    public TanukiStashScreen(TanukiStashMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F,1.0F,1.0F,1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        // Integer division rounds an odd gap down; for example, 255 minus 176 gives 79, which
        // halves to 39.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        this.m_93228_(pPoseStack, x, y, 0,0, f_97726_, f_97727_);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTicks) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTicks);
        m_7025_(pPoseStack, pMouseX, pMouseY);
    }
}

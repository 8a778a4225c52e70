/*
 * Draws the shrine menu's screen: a fixed background texture centred in the window, plus a
 * vertical progress strip laid over it while the menu reports crafting. The render entry point
 * runs in a fixed order: it paints something beneath the container, then the default container
 * contents, then something above them.
 */
package com.calnetix.obscurio.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ObscuritaShrineScreen extends AbstractContainerScreen<ObscuritaShrineMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("obscurio", "textures/gui/obscurita_shrine_gui.png");

    public ObscuritaShrineScreen(ObscuritaShrineMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F,1.0F,1.0F,1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        // Halving the gap between the outer size and the panel size centres the panel; for
        // example, 256 and 176 give an offset of 40.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        this.m_93228_(pPoseStack, x, y, 0,0, f_97726_, f_97727_);

        if(f_97732_.isCrafting()) {
            // The strip is copied from texture column 176 and is 8 pixels wide, and its height is
            // whatever getScaledProgress returns, so a return of 0 draws nothing.
            m_93228_(pPoseStack, x + 104, y + 57, 176, 0, 8, f_97732_.getScaledProgress());
        }
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int pMouseX, int pMouseY, float pPartialTicks) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTicks);
        m_7025_(pPoseStack, pMouseX, pMouseY);
    }

}

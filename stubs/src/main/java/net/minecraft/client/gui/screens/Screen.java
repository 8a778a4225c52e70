// Stand-in for Minecraft 1.18.2 (net.minecraft.client): a screen with its title and scaled size; widgets draw nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;

    /**
     * Title ignored here; Minecraft's screen keeps it.
     */
    protected Screen(Component title) {}

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7333_(PoseStack poseStack) {
    }
}

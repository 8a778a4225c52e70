// Stand-in for Minecraft 1.18.2 (net.minecraft.client): the shader getters the GUI uses.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance f_172594_ = new ShaderInstance("position_tex");

    public static ShaderInstance m_172817_() {
        return f_172594_;
    }
}

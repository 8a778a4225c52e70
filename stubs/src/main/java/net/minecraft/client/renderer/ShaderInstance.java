// Stand-in for Minecraft 1.18.2 (net.minecraft.client): a named shader.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}

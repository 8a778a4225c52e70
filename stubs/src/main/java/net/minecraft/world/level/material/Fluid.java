// Stand-in for Minecraft 1.18.2 (net.minecraft): fluids, each with one fluid state.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState state = new FluidState(this);

    public FluidState m_76145_() { return state; }
}

// Stand-in for Minecraft 1.18.2 (net.minecraft): the fluid in a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean m_192917_(Fluid f) { return fluid == f; }
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
}

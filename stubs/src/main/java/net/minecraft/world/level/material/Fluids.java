// Stand-in for Minecraft 1.18.2 (net.minecraft): the fluids.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(); // EMPTY
    public static final Fluid f_76193_ = new Fluid(); // WATER
}

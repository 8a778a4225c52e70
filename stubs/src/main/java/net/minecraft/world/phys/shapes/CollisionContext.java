// Stand-in for Minecraft 1.18.2 (net.minecraft): collision context (unused by the stand-in).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}

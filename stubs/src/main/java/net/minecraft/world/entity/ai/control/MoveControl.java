// Stand-in for Minecraft 1.18.2 (net.minecraft): move control (movement is not modelled).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {}
}

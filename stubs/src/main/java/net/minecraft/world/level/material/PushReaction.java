// Stand-in for Minecraft 1.18.2 (net.minecraft): how pistons treat a block.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }

// Stand-in for Minecraft 1.18.2 (net.minecraft): recipe types.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {}

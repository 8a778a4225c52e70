// Stand-in for Minecraft 1.18.2 (net.minecraft): the type of a synced entity value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}

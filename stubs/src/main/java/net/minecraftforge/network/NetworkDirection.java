// Stand-in for Forge 40 (net.minecraftforge): which way a message goes.
package net.minecraftforge.network;

/**
 * Forge also has login directions.
 */
public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }

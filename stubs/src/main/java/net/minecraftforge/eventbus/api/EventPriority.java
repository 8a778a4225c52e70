// Stand-in for Forge's EventBus (net.minecraftforge.eventbus): listener priorities, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }

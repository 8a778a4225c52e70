/*
 * Empty subscriber class registered on the Forge bus for dedicated servers only; it handles no
 * events.
 */
package com.calnetix.obscurio.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.DEDICATED_SERVER)
public class ModEventsServer {

}

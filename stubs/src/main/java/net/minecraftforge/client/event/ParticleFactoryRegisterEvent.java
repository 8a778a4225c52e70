// Stand-in for Forge 40 (net.minecraftforge.client): mod-bus event for binding particle providers.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}

/*
 * For every biome Forge loads, passes the event to the ore, totem and odd statue generators in
 * turn so each can add its placed features to that biome.
 */
package com.calnetix.obscurio.world;

import com.calnetix.obscurio.world.gen.ModOddStatueGeneration;
import com.calnetix.obscurio.world.gen.ModOreGeneration;
import com.calnetix.obscurio.world.gen.ModTotemGeneration;

import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obscurio")
public class ModWorldEvents {

    /**
     * HIGHEST priority makes this listener run before lower-priority listeners of the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void biomeLoadingEvent(final BiomeLoadingEvent event) {

        ModOreGeneration.generateOres(event);
        ModTotemGeneration.generateTotems(event);
        ModOddStatueGeneration.generateOddStatues(event);

    }

}

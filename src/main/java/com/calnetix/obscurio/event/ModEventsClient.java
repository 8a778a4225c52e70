/*
 * Cancels sounds near the local player when any living entity within 16 blocks of that player's
 * bounding box has the ninja effect. ninjaSilence gets the local player from LocalDataHelper and
 * does nothing if it is null. It then passes the sound's resource path to SoundUtil.isPlayerStep
 * and, if that accepts it, scans the nearby entities.
 */
package com.calnetix.obscurio.event;

import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.utilities.LocalDataHelper;
import com.calnetix.obscurio.utilities.SoundUtil;

import java.util.ConcurrentModificationException;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ModEventsClient {

    // Generic Events
    @SubscribeEvent
    public void ninjaSilence(final PlaySoundAtEntityEvent event) {
        Player player = LocalDataHelper.getLocalPlayer(true);
        SoundEvent sound = event.getSound();
        
        if (player != null) {
            Level level = player.m_183503_();
            if (SoundUtil.isPlayerStep(sound.m_11660_().m_135815_())) {
                // If the entity scan throws a ConcurrentModificationException, it is caught and
                // ignored, and the event keeps whatever cancel state it had by then.
                try {
                    level.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(16)).forEach(each -> {
                        if (each != null) {
                            if (each.m_21023_(EffectInit.NINJA.get())) {
                                event.setCanceled(true);
                            }
                        }
                    });
                }
                catch (ConcurrentModificationException e) { }
            }
        }
    }
}

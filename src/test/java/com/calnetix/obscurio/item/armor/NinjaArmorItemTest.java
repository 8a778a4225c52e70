/*
 * Checks the ninja armor set in a fresh world: the NINJA effect after a server tick with all four
 * pieces worn, the sound filtering that effect causes near the client player, and the mask's
 * client armor renderer binding the mask texture. The sound check plays a sound straight through a
 * level and reads that level's recorded sounds, cleared first, to see whether it was kept.
 */
package com.calnetix.obscurio.item.armor;

import static com.calnetix.obscurio.init.ItemInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.EffectInit;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;
import org.junit.jupiter.api.*;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import standin.Host;

/** The ninja set: full-set effect, silenced steps, mask renderer. */
class NinjaArmorItemTest {
    private final Host host = Host.get();

    @BeforeEach
    void world() { host.newWorld(); }

    @Test
    void allFourPiecesGiveNinjaAndThreeDoNot() {
        // The armor list is filled by index, 0 for boots to 3 for the mask; three pieces and a
        // tick must not give NINJA, while the fourth piece and another tick must.
        var armor = host.serverPlayer.m_150109_().f_35975_;
        armor.set(0, new ItemStack(NINJA_BOOTS.get()));
        armor.set(1, new ItemStack(NINJA_PANTS.get()));
        armor.set(2, new ItemStack(NINJA_TUNIC.get()));
        host.serverPlayer.m_8119_();
        assertFalse(host.serverPlayer.m_21023_(EffectInit.NINJA.get()));
        armor.set(3, new ItemStack(NINJA_MASK.get()));
        host.serverPlayer.m_8119_();
        assertTrue(host.serverPlayer.m_21023_(EffectInit.NINJA.get()));
    }

    /**
     * Clears the level's recorded sounds, plays one at 0, 64, 0 with no source player, and reports
     * whether anything was recorded.
     */
    private static boolean heard(Level level, SoundEvent sound) {
        level.sounds.clear();
        level.m_6263_(null, 0, 64, 0, sound, SoundSource.PLAYERS, 1, 1);
        return !level.sounds.isEmpty();
    }

    @Test
    void aNinjaWithin16BlocksOfTheLocalPlayerSilencesSteps() {
        LivingEntity ninja = EntityType.f_20510_.m_20615_(host.clientLevel);
        ninja.m_7292_(new MobEffectInstance(EffectInit.NINJA.get(), 200));
        host.clientLevel.m_7967_(ninja);
        // A pig with NINJA stands 12 blocks along x from the client player. The first sound, on
        // the client level, and the second, on the server level, must go unrecorded, while the
        // third, on the client level, still plays.
        ninja.m_6034_(host.clientPlayer.m_20185_() + 12, host.clientPlayer.m_20186_(), 0);
        assertEquals(List.of(false, false, true), List.of(heard(host.clientLevel, SoundEvents.f_144049_),
                heard(host.serverLevel, SoundEvents.f_12652_), heard(host.clientLevel, SoundEvents.f_11841_)));
        // At 20 blocks, beyond the 16 in the test name, the first sound is heard again.
        ninja.m_6034_(host.clientPlayer.m_20185_() + 20, host.clientPlayer.m_20186_(), 0);
        assertTrue(heard(host.clientLevel, SoundEvents.f_144049_));
    }

    @Test
    void theMaskIsDrawnByTheArmorModelItsClientHooksGive() {
        List<IItemRenderProperties> hooks = new ArrayList<>();
        NINJA_MASK.get().initializeClient(hooks::add);
        ((GeoArmorRenderer<?>) hooks.get(0).getArmorModel(host.clientPlayer, new ItemStack(NINJA_MASK.get()), EquipmentSlot.HEAD, null))
                .render(0, new PoseStack(), null, 15728880);
        assertEquals(new ResourceLocation("obscurio:textures/armor/ninja_mask.png"), RenderSystem.shaderTextures[0]);
    }
}

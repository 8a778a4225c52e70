/*
 * Applies the mod's potions and effects to the host's server player and to spawned pigs and
 * rabbits, then checks durations, amplifiers, sounds, movement and spawned entities. Every test
 * starts in a new world with the player at (0.5, 64, 0.5), so the pigs' x coordinates are their
 * distances from the player. Random seeds are fixed before any randomized effect, so teleport
 * spots and spawns repeat from run to run.
 */
package com.calnetix.obscurio.effect;

import static com.calnetix.obscurio.init.EffectInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.init.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;
import standin.Host;

class EffectsTest {
    private final Host host = Host.get();
    private ServerLevel level;
    private ServerPlayer p;

    /**
     * `level` and `p` are reset after `newWorld()`, so each test works on the new world's objects.
     */
    @BeforeEach
    void world() { host.newWorld(); level = host.serverLevel; p = host.serverPlayer; p.m_6034_(0.5, 64, 0.5); }

    /**
     * Puts the potion item in the main hand, starts using it, and ticks the player 32 times so the
     * drink completes.
     */
    private void drink(RegistryObject<Potion> potion) {
        p.m_21008_(InteractionHand.MAIN_HAND, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion.get()));
        p.m_6672_(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 32; i++) p.m_8119_();
    }

    private static int dur(LivingEntity e, RegistryObject<MobEffect> effect) { return e.m_21124_(effect.get()).m_19557_(); }
    /**
     * Counts the entries in the level's recorded sound list whose event is `s`.
     */
    private long sounds(SoundEvent s) { return level.sounds.stream().filter(x -> x.sound() == s).count(); }
    /**
     * The pig spawns on the player's z at height 64.
     */
    private Animal pig(double x) { Animal e = EntityType.f_20510_.m_20615_(level); e.m_6034_(x, 64, 0.5); level.m_7967_(e); return e; }

    @Test
    void drinkingGenderPotions() {
        drink(PotionInit.GENDER_POTION);
        // The regular gender potion gives 3600 ticks and prints its message first. The long one
        // raises the duration to 9600.
        assertEquals(3600, dur(p, FLUIDGENDER));
        assertEquals("You feel your body changing", p.messages.get(0).getString());
        drink(PotionInit.LONG_GENDER_POTION);
        assertEquals(9600, dur(p, FLUIDGENDER));
    }

    @Test
    void splashAndLingeringGenderPotions() {
        // The thrown long potion bursts at the player's own block, so the player receives the full
        // 9600.
        ThrownPotion thrown = new ThrownPotion(level, p);
        thrown.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), PotionInit.LONG_GENDER_POTION.get()));
        thrown.m_6532_(new BlockHitResult(p.m_20182_(), Direction.UP, p.m_142538_(), false));
        assertEquals(9600, dur(p, FLUIDGENDER));
        Animal pig = pig(20);
        // The cloud sits at x 20, next to the pig and away from the player. The pig gets 900, a
        // quarter of the potion's 3600.
        AreaEffectCloud cloud = new AreaEffectCloud(level, 20, 64, 0.5);
        cloud.m_19722_(PotionInit.GENDER_POTION.get());
        cloud.m_8119_();
        assertEquals(900, dur(pig, FLUIDGENDER));
    }

    @Test
    void fluidGenderStopsFallsAndDashes() {
        SoundEvent dash = SoundInit.AIR_DASH.get();
        // Falls and dashes are checked with the player flags set through `m_20260_` and `m_6853_`.
        p.m_7292_(new MobEffectInstance(FLUIDGENDER.get(), 3600));
        p.m_20260_(true);
        p.m_6853_(true);
        // A fall distance of 4 is cleared to 0 by one tick, and no dash sound plays while those
        // flags hold.
        p.f_19789_ = 4;
        p.m_8119_();
        assertEquals(0, p.f_19789_);
        assertEquals(0, sounds(dash));
        p.m_6853_(false);
        // The dash reads the client player's motion (1, 0, 2).
        host.clientPlayer.m_20334_(1, 0, 2);
        p.m_8119_();
        assertEquals(1, p.m_21124_(FLUIDGENDER.get()).m_19564_());
        assertEquals(1, sounds(dash));
        // One dash makes horizontal motion three times larger, giving (3, 6), sets vertical to
        // 0.42, and raises the amplifier to 1.
        assertEquals(new Vec3(3, 0.42, 6).toString(), host.clientPlayer.m_20184_().toString());
        // Ticks 3–81 bring no new dash, and the amplifier falls back to 0. Tick 82 dashes again,
        // 80 ticks after the first dash on tick 2.
        for (int i = 0; i < 79; i++) p.m_8119_();
        assertEquals(1, sounds(dash));
        assertEquals(0, p.m_21124_(FLUIDGENDER.get()).m_19564_());
        // 81 ticks have passed: 1 on the ground, 1 dash, then 79 more.
        assertEquals(3600 - 81, dur(p, FLUIDGENDER));
        p.m_8119_();
        assertEquals(2, sounds(dash));
    }

    @Test
    void spatialInstabilityTeleportsOntoGround() {
        // Draws the same three values the player's random source will give under seed 2051, to
        // predict where the teleport lands: x and z within ±16 of 0.5.
        Random r = new Random(2051);
        double x = 0.5 + 32 * r.nextDouble() - 16, y = r.nextDouble(), z = 0.5 + 32 * r.nextDouble() - 16;
        // A block at y 63 under the predicted spot gives ground to land on at y 64.
        level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        p.m_21187_().setSeed(2051);
        drink(PotionInit.STRONG_SPATIAL_INSTABILITY_POTION);
        // The strong potion moves the player more than 8 blocks on both axes and plays `f_11757_`
        // once.
        assertEquals(new Vec3(x, 64, z).toString(), p.m_20182_().toString());
        assertTrue(Math.abs(x - 0.5) > 8 && Math.abs(z - 0.5) > 8);
        assertEquals(1, sounds(SoundEvents.f_11757_));
        p.m_21187_().setSeed(2051);
        // The weaker potion with the same seed leaves the player on the same spot and adds no
        // sound.
        drink(PotionInit.SPATIAL_INSTABILITY_POTION);
        assertEquals(new Vec3(x, 64, z).toString(), p.m_20182_().toString());
        assertEquals(1, sounds(SoundEvents.f_11757_));
    }

    @Test
    void jackalopesCurseDrawsJackalopes() {
        // A 77×77 floor at y 63 around the player.
        for (int i = -38; i <= 38; i++) for (int j = -38; j <= 38; j++) level.m_46597_(new BlockPos(i, 63, j), Blocks.f_50069_.m_49966_());
        p.m_7292_(new MobEffectInstance(JACKALOPES_CURSE.get(), 33));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        p.m_21187_().setSeed(5184);
        p.m_8119_();
        List<Entity> drawn = level.entities().stream().filter(e -> e instanceof JackalopeEntity).toList();
        // One tick with seed 5184 spawns three jackalopes. Each targets the player and stands more
        // than 15 blocks away.
        assertEquals(3, drawn.size());
        for (Entity j : drawn) {
            assertSame(p, ((JackalopeEntity) j).m_5448_());
            assertTrue(j.m_20270_(p) > 15);
        }
        // Both the curse and the `f_19614_` effect are gone after that tick.
        assertFalse(p.m_21023_(JACKALOPES_CURSE.get()) || p.m_21023_(MobEffects.f_19614_));
        Rabbit rabbit = EntityType.f_20517_.m_20615_(level);
        rabbit.m_7292_(new MobEffectInstance(JACKALOPES_CURSE.get(), 33));
        rabbit.m_21187_().setSeed(5184);
        rabbit.m_8119_();
        // The cursed rabbit under the same seed reports true from `m_146910_` after one tick.
        assertTrue(rabbit.m_146910_());
    }

    @Test
    void ninjaHidesMobsNotPlayers() {
        Animal pig = pig(3);
        // Both carry ninja for 5 ticks. The pig's nametag distance drops to 0 at once.
        pig.m_7292_(new MobEffectInstance(NINJA.get(), 5));
        p.m_7292_(new MobEffectInstance(NINJA.get(), 5));
        // For the first three ticks the pig reports `m_20145_` true while the player never does.
        assertEquals(0, pig.m_21051_(ForgeMod.NAMETAG_DISTANCE.get()).m_22135_());
        for (int i = 0; i < 3; i++) {
            pig.m_8119_();
            p.m_8119_();
            assertTrue(pig.m_20145_());
            assertFalse(p.m_20145_());
        }
        // After the fourth tick the pig no longer reports it.
        pig.m_8119_();
        assertFalse(pig.m_20145_());
        pig.m_8119_();
        // After the fifth tick, when the effect ends, the nametag distance is back at 64.
        assertEquals(64, pig.m_21051_(ForgeMod.NAMETAG_DISTANCE.get()).m_22135_());
    }

    @Test
    void activePokerusSpreadsThenTurnsPassive() {
        // Pigs at x 4, 6 and 2. Only the one at 2 already has passive pokerus, for 500 ticks.
        Animal near = pig(4), far = pig(6), immune = pig(2);
        immune.m_7292_(new MobEffectInstance(PASSIVE_POKERUS.get(), 500));
        p.m_7292_(new MobEffectInstance(ACTIVE_POKERUS.get(), 4));
        // The player interacts with each pig in turn and ticks once after each, for 3 of active
        // pokerus's 4 ticks.
        for (Animal target : List.of(far, immune, near)) {
            p.m_5706_(target);
            p.m_8119_();
        }
        // Only the pig at 4 catches active pokerus, for 18000. The pig at 6 does not, and the
        // passively infected pig is skipped.
        assertEquals(18000, dur(near, ACTIVE_POKERUS));
        assertFalse(far.m_21023_(ACTIVE_POKERUS.get()) || immune.m_21023_(ACTIVE_POKERUS.get()));
        // By now the player holds passive pokerus for 108000.
        assertEquals(108000, dur(p, PASSIVE_POKERUS));
        immune.m_8119_();
        // Passive pokerus counts down by one per tick.
        assertEquals(107999, dur(immune, PASSIVE_POKERUS));
    }
}

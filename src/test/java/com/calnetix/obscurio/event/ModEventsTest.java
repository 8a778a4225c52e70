/*
 * Drives the mod's general event handlers by posting Forge events on Host against a fresh server
 * world and its server player. It covers bone meal on cactus, sugar cane and lily pads, pokerus on
 * special spawns, on experience pickup and on cloning, and heavy boots breaking the block
 * underfoot. The bonemeal helper returns the Event.Result the handlers leave, so ALLOW or DEFAULT
 * shows whether the mod acted. Several cases fix a seed before posting, and their expectations
 * hold only for that seed.
 */
package com.calnetix.obscurio.event;

import static com.calnetix.obscurio.init.EffectInit.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;
import static net.minecraftforge.eventbus.api.Event.Result.*;

import com.calnetix.obscurio.init.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.*;
import standin.Host;

class ModEventsTest {
    private final Host host = Host.get();
    private ServerLevel level;
    private ServerPlayer p;
    private final BlockPos o = new BlockPos(0, 64, 0);

    @BeforeEach
    void world() { host.newWorld(); level = host.serverLevel; p = host.serverPlayer; }

    /**
     * Builds the event from the block state at pos as it is now, with the server player and a
     * fresh one-item stack, then returns the result set on it. Because the state is read on every
     * call, repeated calls see the growth from earlier ones.
     */
    private Event.Result bonemeal(BlockPos pos) {
        BonemealEvent e = new BonemealEvent(p, level, pos, level.m_8055_(pos), new ItemStack(Items.f_42499_));
        Host.post(e);
        return e.getResult();
    }

    /**
     * True when the state at pos in the given level belongs to block b; it takes a level so the
     * client world can be checked too.
     */
    private boolean is(Level l, BlockPos pos, Block b) { return l.m_8055_(pos).m_60713_(b); }

    @Test
    void boneMealGrowsCactusAndCaneToThree() {
        BlockPos cane = o.m_142385_(5);
        level.m_46597_(o, f_50128_.m_49966_());
        level.m_46597_(cane, f_50130_.m_49966_());
        // List.of evaluates its arguments left to right, so the calls run in order: two on the
        // cactus base are allowed, the third is refused, and a call on the block two above the
        // base is refused as well.
        assertEquals(List.of(ALLOW, ALLOW, DEFAULT, DEFAULT), List.of(bonemeal(o), bonemeal(o), bonemeal(o), bonemeal(o.m_6630_(2))));
        // Cane grows the same way, but the second call is made on the block above the base, so
        // growth can be started from an upper block; the third, on that same block, is refused
        // once the column is three tall.
        assertEquals(List.of(ALLOW, ALLOW, DEFAULT), List.of(bonemeal(cane), bonemeal(cane.m_7494_()), bonemeal(cane.m_7494_())));
        // Offsets 0 to 2 from each base must hold the plant and offset 3 must not, so neither
        // column grew past three.
        for (int y = 0; y < 4; y++) {
            assertEquals(y < 3, is(level, o.m_6630_(y), f_50128_));
            assertEquals(y < 3, is(level, cane.m_6630_(y), f_50130_));
        }
    }

    @Test
    void boneMealSpreadsLilyPadsOntoWater() {
        level.m_46597_(o, f_50196_.m_49966_());
        // Picks the neighbour that a Random seeded 7 selects with floorMod of its first nextInt
        // over four. The test relies on the handler's first draw from the level random, also
        // seeded 7, landing on the same neighbour.
        BlockPos side = List.of(o.m_142127_(), o.m_142126_(), o.m_142128_(), o.m_142125_()).get(Math.floorMod(new Random(7).nextInt(), 4));
        // With this block under the chosen side the event is still allowed but no pad appears
        // there; after water is put underneath and the seed is reset, the same draw places one.
        level.m_46597_(side.m_7495_(), f_50069_.m_49966_());
        level.f_46441_.setSeed(7);
        assertEquals(ALLOW, bonemeal(o));
        assertFalse(is(level, side, f_50196_));
        level.m_46597_(side.m_7495_(), f_49990_.m_49966_());
        level.f_46441_.setSeed(7);
        bonemeal(o);
        assertTrue(is(level, side, f_50196_));
    }

    @Test
    void specialSpawnsMayCarryPokerus() {
        // The pig and the creeper both get seed 5184 and the second pig gets seed 0. Only the
        // seeded pig may gain ACTIVE_POKERUS, read back as 18000, so either the creeper's type or
        // the other seed keeps it off.
        Mob pig = EntityType.f_20510_.m_20615_(level), creeper = EntityType.f_20558_.m_20615_(level), other = EntityType.f_20510_.m_20615_(level);
        for (Mob m : List.of(pig, creeper, other)) {
            m.m_21187_().setSeed(m == other ? 0 : 5184);
            Host.post(new LivingSpawnEvent.SpecialSpawn(m, level, 0, 64, 0, MobSpawnType.NATURAL));
        }
        assertEquals(18000, pig.m_21124_(ACTIVE_POKERUS.get()).m_19557_());
        assertFalse(creeper.m_21023_(ACTIVE_POKERUS.get()) || other.m_21023_(ACTIVE_POKERUS.get()));
    }

    @Test
    void pokerusMayRepeatOrbExperience() {
        // An orb of 7 is picked up three times with the seed at 5184: without PASSIVE_POKERUS the
        // checked player field stays 0, with it the 7 is added once, and after reseeding to 0
        // nothing more is added.
        ExperienceOrb orb = new ExperienceOrb(level, 0, 64, 0, 7);
        p.m_21187_().setSeed(5184);
        Host.post(new PlayerXpEvent.PickupXp(p, orb));
        assertEquals(0, p.f_36079_);
        p.m_7292_(new MobEffectInstance(PASSIVE_POKERUS.get(), 100));
        Host.post(new PlayerXpEvent.PickupXp(p, orb));
        assertEquals(7, p.f_36079_);
        p.m_21187_().setSeed(0);
        Host.post(new PlayerXpEvent.PickupXp(p, orb));
        assertEquals(7, p.f_36079_);
    }

    @Test
    void clonesKeepPokerus() {
        // Clone is posted with true for a death. PASSIVE_POKERUS, set to 90000, must arrive on the
        // copy reading 200, while ACTIVE_POKERUS keeps its 1234.
        p.m_7292_(new MobEffectInstance(PASSIVE_POKERUS.get(), 90000));
        p.m_7292_(new MobEffectInstance(ACTIVE_POKERUS.get(), 1234));
        ServerPlayer c = new ServerPlayer(level, "Dev");
        Host.post(new PlayerEvent.Clone(c, p, true));
        assertEquals(200, c.m_21124_(PASSIVE_POKERUS.get()).m_19557_());
        assertEquals(1234, c.m_21124_(ACTIVE_POKERUS.get()).m_19557_());
    }

    @Test
    void heavyBootsBreakNonOccludingBlocks() {
        // Boots with HEAVY_BOOTS at level 1 are worn by both the server player and the client
        // player, each standing over a block placed below o in its own level and ticked once. Only
        // the server-side block is removed. A block of the second kind, put under the server
        // player afterwards, survives a tick.
        ItemStack boots = new ItemStack(ItemInit.NINJA_BOOTS.get());
        EnchantmentHelper.m_44865_(Map.of(EnchantmentInit.HEAVY_BOOTS.get(), 1), boots);
        for (Player pl : List.of(p, host.clientPlayer)) {
            pl.m_6034_(0.5, 64, 0.5);
            pl.m_8061_(EquipmentSlot.FEET, boots);
            pl.f_19853_.m_46597_(o.m_7495_(), f_50058_.m_49966_());
            pl.m_8119_();
        }
        assertTrue(level.m_8055_(o.m_7495_()).m_60795_());
        assertTrue(is(host.clientLevel, o.m_7495_(), f_50058_));
        level.m_46597_(o.m_7495_(), f_50069_.m_49966_());
        p.m_8119_();
        assertTrue(is(level, o.m_7495_(), f_50069_));
    }
}

/*
 * Runs the obscurita totem block through its rules on the server level. The tests cover how
 * stacked totems record height and top flag, the golem build, what a tick on the top totem does at
 * each height, and making a shrine by using an item on it. Helpers build columns at z 0 and call
 * the block's tick method directly with a seeded Random. Spawn spots, flowers and sounds therefore
 * come out the same each run, and the expected coordinates hold only for those seeds.
 */
package com.calnetix.obscurio.block;

import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_HEIGHT;
import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_TOP;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.entity.ObscuritaGolemEntity;
import com.calnetix.obscurio.init.*;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class ObscurioTotemBlockTest {
    private final Host host = Host.get();
    private final Block totem = BlockInit.OBSCURITA_TOTEM.get();
    private ServerLevel sl;

    @BeforeEach
    void world() { host.newWorld(); sl = host.serverLevel; }

    private BlockPos stack(Level l, int x, int y, int n) {
        for (int i = 0; i < n; i++) l.m_46597_(new BlockPos(x, y + i, 0), totem.m_49966_());
        return new BlockPos(x, y + n - 1, 0);
    }
    private void set(int x, int y, int z, Block b) { sl.m_46597_(new BlockPos(x, y, z), b.m_49966_()); }
    private Block block(int x, int y, int z) { return sl.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    private int height(BlockPos p) { return sl.m_8055_(p).m_61143_(TOTEM_HEIGHT); }
    /**
     * Looks up the block at p each time and calls its tick with a Random seeded from seed.
     */
    private void tick(BlockPos p, long seed) { sl.m_8055_(p).m_60734_().m_7455_(sl.m_8055_(p), sl, p, new Random(seed)); }
    /**
     * height + 1 blocks put a top at y 64 + height whose TOTEM_HEIGHT is height; height 6 gives
     * blocks 64 to 70 with the top at 70.
     */
    private BlockPos tickNew(int x, int height, long seed) { BlockPos top = stack(sl, x, 64, height + 1); tick(top, seed); return top; }
    private List<Entity> of(EntityType<?> type) { return sl.entities().stream().filter(e -> e.m_6095_() == type).toList(); }
    private List<List<Double>> at(EntityType<?> type) { return of(type).stream().map(e -> List.of(e.m_20185_(), e.m_20186_(), e.m_20189_())).toList(); }

    @Test
    void stackedTotemsCountTheTotemsBelowAndOnlyTheTopIsTop() {
        BlockPos top = stack(sl, 0, 64, 3);
        for (int i = 0; i < 3; i++) {
            assertEquals(2 - i, height(top.m_6625_(i)));
            assertEquals(i == 0, sl.m_8055_(top.m_6625_(i)).m_61143_(TOTEM_TOP));
        }
        assertTrue(sl.explosions.isEmpty());
        // Thirteen more on top of the three make sixteen, so the new top at y 79 counts 15 below
        // it, and every explosion is there with radius 6.
        assertEquals(15, height(stack(sl, 0, 67, 13)));
        assertFalse(sl.explosions.isEmpty());
        assertTrue(sl.explosions.stream().allMatch(e -> e.radius == 6 && e.x == 0 && e.y == 79 && e.z == 0));
        set(1069, 69, -2069, totem);
        // At this position, a placed totem turns into TRANSING_TOTEM instead.
        assertEquals(BlockInit.TRANSING_TOTEM.get(), block(1069, 69, -2069));
        stack(host.clientLevel, 0, 64, 3);
        for (int y = 64; y < 67; y++) assertEquals(totem.m_49966_(), host.clientLevel.m_8055_(new BlockPos(0, y, 0)));
    }

    @Test
    void aTotemOnObscuritaWithArmsBecomesFourGolems() {
        int fired = CriteriaTriggers.f_10580_.fired.size();
        // Three builds: x 0 has arms along x, x 10 has them along z, and x 20 has only one arm;
        // the totem goes on last.
        for (int x = 0; x < 30; x += 10) {
            set(x, 64, 0, BlockInit.OBSCURITA_BLOCK.get());
            set(x, 65, 0, BlockInit.OBSCURITA_BLOCK.get());
            set(x + (x == 10 ? 0 : 1), 65, x == 10 ? 1 : 0, BlockInit.OBSCURITA_BLOCK.get());
            if (x < 20) set(x - (x == 10 ? 0 : 1), 65, x == 10 ? -1 : 0, BlockInit.OBSCURITA_BLOCK.get());
            set(x, 66, 0, totem);
        }
        for (int x : new int[]{0, 10}) {
            // For the two finished builds, the column and both arms are air afterwards.
            for (int y = 64; y < 67; y++) for (int d = -1; d < 2; d++) assertTrue(block(x + d, y, 0) == Blocks.f_50016_ && block(x, y, d) == Blocks.f_50016_);
            assertEquals(4, of(EntityTypeInit.OBSCURITA_GOLEM.get()).stream().filter(g -> Math.abs(g.m_20185_() - x) < 2).count());
        }
        // Two triggers for two builds; the first records the server player and a golem.
        assertEquals(fired + 2, CriteriaTriggers.f_10580_.fired.size());
        assertSame(host.serverPlayer, CriteriaTriggers.f_10580_.fired.get(fired)[0]);
        assertInstanceOf(ObscuritaGolemEntity.class, CriteriaTriggers.f_10580_.fired.get(fired)[1]);
        // One arm is not enough: the x 20 totem stays and makes no golems, leaving 8 in all.
        assertEquals(totem, block(20, 66, 0));
        assertEquals(8, of(EntityTypeInit.OBSCURITA_GOLEM.get()).size());
    }

    @Test
    void heightsZeroThirteenAndFourteenChangeTheStackUnlessATotemIsAbove() {
        // A lone totem of height 0 turns dormant with this seed.
        assertEquals(BlockInit.OBSCURITA_TOTEM_DORMANT.get(), sl.m_8055_(tickNew(0, 0, 31676)).m_60734_());
        BlockPos grown = tickNew(10, 13, 0);
        // With air below, the 14-block stack gains a totem at y 63, so the old top now counts 14.
        assertEquals(totem, block(10, 63, 0));
        assertEquals(14, height(grown));
        set(20, 63, 0, Blocks.f_50069_);
        // With f_50069_ below instead, the height of 14 is read one block off the old top, so the
        // stack grew at its upper end.
        assertEquals(14, height(tickNew(20, 13, 0).m_7494_()));
        BlockPos top = stack(sl, 30, 64, 15);
        // Ticking the block under the top leaves both the stack and the air under it as they were.
        tick(top.m_7495_(), 0);
        assertEquals(totem, sl.m_8055_(top).m_60734_());
        assertEquals(Blocks.f_50016_, block(30, 63, 0));
        // The height-14 top removes itself and passes the top flag to the block under it.
        tick(top, 0);
        assertTrue(sl.m_8055_(top).m_60795_());
        assertTrue(sl.m_8055_(top.m_7495_()).m_61143_(TOTEM_TOP));
    }

    @Test
    void heightOneRemakesNearbyCreepersUnableToExplode() {
        // Both creepers are at z 0: near is 10 blocks from the totem and far is 40.
        Creeper near = EntityType.f_20558_.m_20615_(sl), far = EntityType.f_20558_.m_20615_(sl);
        near.m_7678_(10, 64, 0, 90, 10);
        far.m_7678_(40, 64, 0, 0, 0);
        sl.m_7967_(near);
        sl.m_7967_(far);
        tickNew(0, 1, 0);
        Entity remade = of(EntityType.f_20558_).stream().filter(c -> c != far).findFirst().orElseThrow();
        assertEquals(2, of(EntityType.f_20558_).size());
        // The near creeper is replaced by a new entity with ExplosionRadius 0 that keeps its
        // position and its 90 and 10 rotation, while far keeps 3.
        assertEquals(List.of(0, 10.0, 90f, 10f), List.of((int) remade.serializeNBT().m_128445_("ExplosionRadius"), remade.m_20185_(), remade.m_146908_(), remade.m_146909_()));
        assertEquals(3, far.serializeNBT().m_128445_("ExplosionRadius"));
    }

    @Test
    void heightsTwoThreeAndFourPlayTheSeededSoundSoftenBedrockAndGrowVines() {
        tickNew(3, 2, 0);
        var sound = sl.sounds.get(sl.sounds.size() - 1);
        // With height 2 the top is at x 3, y 66, and the sound is played there.
        assertEquals(List.of(SoundEvents.f_11936_, 3.0, 66.0), List.of(sound.sound(), sound.x(), sound.y()));
        set(10, 40, 0, Blocks.f_50752_);
        set(10, 30, 0, Blocks.f_50752_);
        tickNew(10, 3, 0);
        // The top at y 67 changes the f_50752_ block 27 below it but not the one 37 below.
        assertEquals(List.of(BlockInit.FAKE_BEDROCK.get(), Blocks.f_50752_), List.of(block(10, 40, 0), block(10, 30, 0)));
        set(20, 62, 0, Blocks.f_50191_);
        set(20, 61, 0, Blocks.f_50493_);
        set(30, 62, 0, Blocks.f_50080_);
        tickNew(20, 4, 0);
        tickNew(30, 4, 0);
        BlockState vine = sl.m_8055_(new BlockPos(20, 61, 0));
        assertEquals(Blocks.f_50191_, vine.m_60734_());
        // All four side properties of the block grown at y 61 are set.
        for (var side : List.of(PipeBlock.f_55148_, PipeBlock.f_55149_, PipeBlock.f_55150_, PipeBlock.f_55151_)) assertTrue(vine.m_61143_(side));
        assertEquals(Blocks.f_50080_, block(30, 62, 0));
    }

    @Test
    void heightFiveCuresOneCurseATickInOrder() {
        ServerPlayer p = host.serverPlayer;
        p.m_6034_(0.5, 69, 2.5);
        MobEffect[] order = {EffectInit.GOLDEN_CURSE.get(), EffectInit.JACKALOPES_CURSE.get(), MobEffects.f_19594_};
        for (MobEffect e : order) p.m_7292_(new MobEffectInstance(e, 1000));
        ItemStack held = new ItemStack(Items.f_42521_);
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44987_, 2, EnchantmentInit.SLIPPERY.get(), 1), held);
        p.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockPos top = stack(sl, 0, 64, 6);
        for (int i = 0; i < 4; i++) {
            tick(top, 0);
            // After tick i, only the effects past index i remain, so one effect goes per tick in
            // array order.
            for (int j = 0; j < 3; j++) assertEquals(j > i, p.m_21023_(order[j]));
            // The fourth tick, with no effect left, removes SLIPPERY from the held item and keeps
            // f_44987_.
            assertEquals(i < 3 ? 2 : 1, EnchantmentHelper.m_44831_(held).size());
        }
        assertEquals(Map.of(Enchantments.f_44987_, 2), EnchantmentHelper.m_44831_(held));
        // m_41610_ reads 1 after that removal.
        assertEquals(1, held.m_41610_());
        tick(top, 0); // no curse is left, so the repair cost does not step again
        assertEquals(1, held.m_41610_());
    }

    @Test
    void heightSixSpawnsVanillaMobsOrTheShrinesCryptidsOnTheGround() {
        // An f_50069_ floor at y 69 within 38 of the centre gives spawns ground at y 70.
        for (int x = -38; x <= 38; x++) for (int z = -38; z <= 38; z++) if (x != 0 || z != 0) set(x, 69, z, Blocks.f_50069_);
        BlockPos top = tickNew(0, 6, 31676);
        // With seed 31676, exactly one f_20517_ appears, at -23, 70, -9.
        assertEquals(List.of(List.of(-23.0, 70.0, -9.0)), at(EntityType.f_20517_));
        set(0, 71, 0, BlockInit.OBSCURITA_SHRINE.get());
        tick(top, 1219526);
        // With the shrine placed right above the top and this seed, one TANUKI appears at the
        // floor's edge, -38, 70, 15.
        assertEquals(List.of(List.of(-38.0, 70.0, 15.0)), at(EntityTypeInit.TANUKI.get()));
    }

    @Test
    void heightsSevenEightAndNineSetTheWeather() {
        sl.m_8606_(0, 0, true, true);
        tickNew(10, 8, 31676);
        // Height 8 leaves the first check true and the second false, height 7 then turns the first
        // off, and height 9 turns both on.
        assertTrue(sl.m_46471_() && !sl.m_46470_());
        tickNew(0, 7, 31676);
        assertFalse(sl.m_46471_());
        tickNew(20, 9, 31676);
        assertTrue(sl.m_46471_() && sl.m_46470_());
    }

    @Test
    void heightTenSpreadsAFlowerOrGivesRegenerationWhenFlowersAbound() {
        ServerPlayer p = host.serverPlayer;
        p.m_6034_(0.5, 70, 0.5);
        for (int x = -4; x <= 1; x++) set(x, 63, 4, Blocks.f_50493_);
        set(-4, 64, 4, Blocks.f_50111_);
        BlockPos top = tickNew(0, 10, 31676);
        // With this seed the flower spreads to x -2 and nowhere else in the row.
        for (int x = -3; x <= 1; x++) assertEquals(x == -2 ? Blocks.f_50111_ : Blocks.f_50016_, block(x, 64, 4));
        assertFalse(p.m_21023_(MobEffects.f_19605_));
        tick(top, 0);
        // The next tick, with seed 0, gives the player regeneration at amplifier 1.
        assertEquals(1, p.m_21124_(MobEffects.f_19605_).m_19564_());
    }

    @Test
    void theSeededItemOnATopTotemOfHeightSixMakesAShrine() {
        ServerPlayer p = host.serverPlayer;
        p.m_146922_(90);
        // The seven-block stack has a top of height 6, and the six-block stack a top of height 5.
        BlockPos top = stack(sl, 7, 64, 7), five = stack(sl, 8, 65, 6);
        int fired = CriteriaTriggers.f_10562_.fired.size();
        ItemStack egg = new ItemStack(Items.f_42521_), moff = new ItemStack(ItemInit.MOFF.get());
        assertEquals(InteractionResult.PASS, use(p, egg, top));
        assertEquals(InteractionResult.PASS, use(p, moff, five));
        // Neither the wrong item nor the wrong height changes a block, and egg is not used up.
        assertEquals(List.of(totem, totem, 1), List.of(sl.m_8055_(top).m_60734_(), sl.m_8055_(five).m_60734_(), egg.m_41613_()));
        assertEquals(InteractionResult.CONSUME, use(p, moff, top));
        // The player's yaw of 90 gives the shrine an EAST facing.
        assertEquals(BlockInit.OBSCURITA_SHRINE.get().m_49966_().m_61124_(ObscurioShrineBlock.FACING, Direction.EAST), sl.m_8055_(top));
        assertTrue(moff.m_41619_());
        assertEquals(SoundInit.MOFF_SOUND.get(), sl.sounds.get(sl.sounds.size() - 1).sound());
        assertEquals(fired + 1, CriteriaTriggers.f_10562_.fired.size());
        assertEquals(top, CriteriaTriggers.f_10562_.fired.get(fired)[1]);
    }

    private InteractionResult use(ServerPlayer p, ItemStack stack, BlockPos pos) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return sl.m_8055_(pos).m_60664_(sl, p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
    }
}

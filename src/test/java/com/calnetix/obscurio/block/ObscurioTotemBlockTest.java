package com.calnetix.obscurio.block;

import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_HEIGHT;
import static com.calnetix.obscurio.block.ObscurioTotemBlock.TOTEM_TOP;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.entity.ObscuritaGolemEntity;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.EnchantmentInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class ObscurioTotemBlockTest {
    private final Host host = Host.get();
    private final Block totem = BlockInit.OBSCURITA_TOTEM.get();
    private ServerLevel sl;

    @BeforeEach
    void world() { host.newWorld(); sl = host.serverLevel; }

    static BlockPos stack(Level l, int x, int y, int n) {
        for (int i = 0; i < n; i++) l.m_46597_(new BlockPos(x, y + i, 0), BlockInit.OBSCURITA_TOTEM.get().m_49966_());
        return new BlockPos(x, y + n - 1, 0);
    }
    private void set(BlockPos p, Block b) { sl.m_46597_(p, b.m_49966_()); }
    private Block block(BlockPos p) { return sl.m_8055_(p).m_60734_(); }
    private int height(BlockPos p) { return sl.m_8055_(p).m_61143_(TOTEM_HEIGHT); }
    private void tick(BlockPos p, long seed) { sl.m_8055_(p).m_60734_().m_7455_(sl.m_8055_(p), sl, p, new Random(seed)); }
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
        BlockPos tall = stack(sl, 0, 67, 13);
        assertEquals(15, height(tall));
        assertFalse(sl.explosions.isEmpty());
        assertTrue(sl.explosions.stream().allMatch(e -> e.radius == 6 && e.x == 0 && e.y == tall.m_123342_() && e.z == 0));
        BlockPos odd = new BlockPos(1069, 69, -2069);
        set(odd, totem);
        assertEquals(BlockInit.TRANSING_TOTEM.get(), block(odd));
        BlockPos client = stack(host.clientLevel, 0, 64, 2);
        assertEquals(totem.m_49966_(), host.clientLevel.m_8055_(client.m_7495_()));
    }

    private BlockPos golem(int x, Direction arm, boolean both) {
        BlockPos p = new BlockPos(x, 66, 0), b = p.m_7495_();
        Block ob = BlockInit.OBSCURITA_BLOCK.get();
        set(b.m_7495_(), ob);
        set(b, ob);
        set(b.m_142300_(arm), ob);
        if (both) set(b.m_142300_(arm.m_122424_()), ob);
        set(p, totem);
        return p;
    }

    @Test
    void aTotemOnObscuritaWithArmsBecomesFourGolems() {
        int fired = CriteriaTriggers.f_10580_.fired.size();
        for (BlockPos p : List.of(golem(0, Direction.EAST, true), golem(10, Direction.SOUTH, true))) {
            for (BlockPos q : List.of(p, p.m_7495_(), p.m_6625_(2), p.m_7495_().m_142126_(), p.m_7495_().m_142125_(), p.m_7495_().m_142127_(), p.m_7495_().m_142128_()))
                assertTrue(sl.m_8055_(q).m_60795_(), q.toString());
            assertEquals(4, sl.m_45976_(ObscuritaGolemEntity.class, new net.minecraft.world.phys.AABB(p.m_142082_(-3, -3, -3), p.m_142082_(3, 3, 3))).size());
        }
        assertEquals(fired + 2, CriteriaTriggers.f_10580_.fired.size());
        Object[] last = CriteriaTriggers.f_10580_.fired.get(fired + 1);
        assertSame(host.serverPlayer, last[0]);
        assertInstanceOf(ObscuritaGolemEntity.class, last[1]);
        BlockPos oneArm = golem(20, Direction.EAST, false);
        assertEquals(totem, block(oneArm));
        assertEquals(BlockInit.OBSCURITA_BLOCK.get(), block(oneArm.m_7495_()));
        assertEquals(8, of(EntityTypeInit.OBSCURITA_GOLEM.get()).size());
    }

    @Test
    void heightsZeroThirteenAndFourteenChangeTheStackUnlessATotemIsAbove() {
        assertEquals(BlockInit.OBSCURITA_TOTEM_DORMANT.get(), block(tickNew(0, 0, 31676)));
        BlockPos grown = tickNew(10, 13, 0);
        assertEquals(totem, block(new BlockPos(10, 63, 0)));
        assertEquals(14, height(grown));
        set(new BlockPos(20, 63, 0), Blocks.STONE);
        assertEquals(14, height(tickNew(20, 13, 0).m_7494_()));
        BlockPos top = stack(sl, 30, 64, 15);
        tick(top.m_7495_(), 0);
        assertEquals(totem, block(top));
        assertTrue(sl.m_8055_(new BlockPos(30, 63, 0)).m_60795_());
        tick(top, 0);
        assertTrue(sl.m_8055_(top).m_60795_());
        assertTrue(sl.m_8055_(top.m_7495_()).m_61143_(TOTEM_TOP));
    }

    @Test
    void heightOneRemakesNearbyCreepersUnableToExplode() {
        Creeper near = EntityType.CREEPER.m_20615_(sl), far = EntityType.CREEPER.m_20615_(sl);
        near.m_7678_(10, 64, 0, 90, 10);
        far.m_7678_(40, 64, 0, 0, 0);
        sl.m_7967_(near);
        sl.m_7967_(far);
        tickNew(0, 1, 0);
        List<Entity> creepers = of(EntityType.CREEPER);
        assertEquals(2, creepers.size());
        Entity remade = creepers.stream().filter(c -> c.m_20185_() == 10).findFirst().orElseThrow();
        assertNotSame(near, remade);
        assertTrue(near.m_146910_());
        assertEquals(0, remade.serializeNBT().m_128445_("ExplosionRadius"));
        assertEquals(90, remade.m_146908_());
        assertEquals(10, remade.m_146909_());
        assertEquals(3, far.serializeNBT().m_128445_("ExplosionRadius"));
    }

    @Test
    void heightsTwoThreeAndFourPlayTheSeededSoundSoftenBedrockAndGrowVines() {
        tickNew(3, 2, 0);
        var sound = sl.sounds.get(sl.sounds.size() - 1);
        assertEquals(List.of(SoundEvents.f_11936_, 3.0, 66.0), List.of(sound.sound(), sound.x(), sound.y()));
        set(new BlockPos(10, 40, 0), Blocks.f_50752_);
        set(new BlockPos(10, 30, 0), Blocks.f_50752_);
        tickNew(10, 3, 0);
        assertEquals(BlockInit.FAKE_BEDROCK.get(), block(new BlockPos(10, 40, 0)));
        assertEquals(Blocks.f_50752_, block(new BlockPos(10, 30, 0)));
        set(new BlockPos(20, 62, 0), Blocks.f_50191_);
        set(new BlockPos(20, 61, 0), Blocks.DIRT);
        set(new BlockPos(30, 62, 0), Blocks.f_50080_);
        tickNew(20, 4, 0);
        tickNew(30, 4, 0);
        BlockState vine = sl.m_8055_(new BlockPos(20, 61, 0));
        assertEquals(Blocks.f_50191_, vine.m_60734_());
        for (var side : List.of(PipeBlock.f_55148_, PipeBlock.f_55149_, PipeBlock.f_55150_, PipeBlock.f_55151_)) assertTrue(vine.m_61143_(side));
        assertEquals(Blocks.f_50080_, block(new BlockPos(30, 62, 0)));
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
        for (int i = 0; i < 3; i++) {
            tick(top, 0);
            for (int j = 0; j < 3; j++) assertEquals(j > i, p.m_21023_(order[j]));
            assertEquals(2, EnchantmentHelper.m_44831_(held).size());
        }
        tick(top, 0);
        assertEquals(Map.of(Enchantments.f_44987_, 2), EnchantmentHelper.m_44831_(held));
        assertEquals(1, held.m_41610_());
    }

    @Test
    void heightSixSpawnsVanillaMobsOrTheShrinesCryptidsOnTheGround() {
        for (int x = -38; x <= 38; x++) for (int z = -38; z <= 38; z++) if (x != 0 || z != 0) set(new BlockPos(x, 69, z), Blocks.STONE);
        BlockPos top = tickNew(0, 6, 31676);
        assertEquals(List.of(List.of(-23.0, 70.0, -9.0)), at(EntityType.f_20517_));
        set(top.m_7494_(), BlockInit.OBSCURITA_SHRINE.get());
        tick(top, 1219526);
        assertEquals(List.of(List.of(-38.0, 70.0, 15.0)), at(EntityTypeInit.TANUKI.get()));
    }

    @Test
    void heightsSevenEightAndNineSetTheWeather() {
        sl.m_8606_(0, 0, true, true);
        tickNew(10, 8, 31676);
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
        for (int x = -4; x <= 1; x++) set(new BlockPos(x, 63, 4), Blocks.DIRT);
        set(new BlockPos(-4, 64, 4), Blocks.DANDELION);
        BlockPos top = tickNew(0, 10, 31676);
        for (int x = -3; x <= 1; x++) assertEquals(x == -2 ? Blocks.DANDELION : Blocks.f_50016_, block(new BlockPos(x, 64, 4)));
        assertFalse(p.m_21023_(MobEffects.f_19605_));
        tick(top, 0);
        assertEquals(1, p.m_21124_(MobEffects.f_19605_).m_19564_());
    }

    @Test
    void theSeededItemOnATopTotemOfHeightSixMakesAShrine() {
        ServerPlayer p = host.serverPlayer;
        p.m_146922_(90);
        BlockPos top = stack(sl, 7, 64, 7), five = stack(sl, 8, 65, 6);
        int fired = CriteriaTriggers.f_10562_.fired.size();
        ItemStack egg = new ItemStack(Items.f_42521_), moff = new ItemStack(ItemInit.MOFF.get());
        assertEquals(InteractionResult.PASS, use(p, egg, top));
        assertEquals(InteractionResult.PASS, use(p, moff, five));
        assertEquals(totem, block(five));
        assertEquals(totem, block(top));
        assertEquals(InteractionResult.CONSUME, use(p, moff, top));
        assertEquals(BlockInit.OBSCURITA_SHRINE.get().m_49966_().m_61124_(ObscurioShrineBlock.FACING, Direction.EAST), sl.m_8055_(top));
        assertTrue(moff.m_41619_());
        assertEquals(1, egg.m_41613_());
        assertEquals(SoundInit.MOFF_SOUND.get(), sl.sounds.get(sl.sounds.size() - 1).sound());
        assertEquals(fired + 1, CriteriaTriggers.f_10562_.fired.size());
        assertEquals(top, CriteriaTriggers.f_10562_.fired.get(fired)[1]);
    }

    private InteractionResult use(ServerPlayer p, ItemStack stack, BlockPos pos) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return sl.m_8055_(pos).m_60664_(sl, p, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
    }
}

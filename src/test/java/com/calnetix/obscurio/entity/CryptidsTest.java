/*
 * Spawns the four creatures (tanuki, jackalope, mothman and obscurita golem) in fresh host worlds
 * and steps them one AI step at a time. The tests check held and dropped items, targets, effects,
 * sounds, saved data, and the animation each creature's controller picks. The public static
 * helpers (`spawn`, `all`, `floor`, `draw`, `anim`) are shared with other creature tests. Fixed
 * random seeds make drops, paths and successor positions repeat. Time-of-day steps go through
 * `step`, which sets the level's time before the AI runs.
 */
package com.calnetix.obscurio.entity;

import static com.calnetix.obscurio.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;
import com.calnetix.obscurio.init.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import software.bernie.geckolib3.core.IAnimatable;
import standin.Host;

/** The four creatures as the host drives them; the helpers serve the other creature tests. */
public class CryptidsTest {
    private final Host host = Host.get();
    private ServerLevel level;
    private Player player;

    /**
     * Returns null when the level refuses the entity, so callers that use the result right away
     * fail with a null pointer.
     */
    public static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        return level.m_7967_(e) ? e : null;
    }

    /**
     * Keeps the level's entity-list order, which tests rely on when they take element 0.
     */
    public static <T> List<T> all(Level l, Class<T> c) { return l.entities().stream().filter(c::isInstance).map(c::cast).toList(); }

    /**
     * Sums stack sizes across all matching item entities, so two entities of one item each count
     * as 2.
     */
    static int count(Level l, Item item) { return all(l, ItemEntity.class).stream().filter(i -> i.m_32055_().m_150930_(item)).mapToInt(i -> i.m_32055_().m_41613_()).sum(); }

    /**
     * A square of side 2r+1 centred on x, z at height y. An r of 38 gives 77×77.
     */
    public static void floor(Level l, int x, int y, int z, int r) {
        for (int i = -r; i <= r; i++) for (int j = -r; j <= r; j++) l.m_46597_(new BlockPos(x + i, y, z + j), Blocks.f_50069_.m_49966_());
    }

    /**
     * Collects every render type the renderer requests while drawing `e`, in request order.
     */
    public static List<RenderType> draw(LivingEntity e, PoseStack pose) {
        List<RenderType> types = new ArrayList<>();
        Minecraft.m_91087_().m_91290_().m_114382_(e).m_7392_(e, 0, 0, pose, t -> { types.add(t); return null; }, 15728880);
        return types;
    }

    /** Draws the creature: the animation its controller chose. */
    public static String anim(LivingEntity e) {
        // Drawing first runs the animation controller for this frame. The first controller's
        // current animation is returned, so a creature with several controllers reports only one.
        draw(e, new PoseStack());
        IAnimatable a = (IAnimatable) e;
        return a.getFactory().getOrCreateAnimationData(System.identityHashCode(a)).getAnimationControllers().values().iterator().next().getCurrentAnimation().animationName;
    }

    private DamageSource hit;
    private static SoundEvent lastSound(Level l) { return l.sounds.get(l.sounds.size() - 1).sound(); }
    /**
     * A round trip through the entity's saved tag into the same level. Throws if no entity can be
     * read back.
     */
    private <T extends Entity> T load(T e) { return (T) EntityType.m_20642_(e.serializeNBT(), level).orElseThrow(); }
    /**
     * Gives a stack of 3, so a consumed item shows as 2 left.
     */
    private InteractionResult use(Entity e, Item item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, 3));
        return player.m_36157_(e, InteractionHand.MAIN_HAND);
    }

    @BeforeEach
    void world() {
        host.newWorld();
        level = host.serverLevel;
        player = host.serverPlayer;
        // `hit` is a player-caused damage source, which some tests replace before a kill.
        hit = DamageSource.m_19344_(player);
    }

    /**
     * Tanukis stand at (2.5, 1, 0.5), next to the origin where the golem spawns.
     */
    private TanukiEntity tanuki() { return spawn(TANUKI.get(), level, 2.5, 1, 0.5); }
    /**
     * Drops `n` of `item` at `dx` blocks along x from the tanuki, then runs `steps` AI steps.
     */
    private ItemEntity give(TanukiEntity t, Item item, int n, double dx, int steps) {
        ItemEntity e = spawn(EntityType.f_20461_, level, t.m_20185_() + dx, 1, 0.5);
        e.m_32045_(new ItemStack(item, n));
        for (int i = 0; i < steps; i++) t.m_8107_();
        return e;
    }

    @Test
    void tanukiKeepsOneItemWithAnEmptyHand() {
        var t = tanuki();
        // An empty hand takes one of the three, leaving 2 on the ground.
        give(t, Items.f_42454_, 3, 0, 1);
        assertEquals(List.of(1, 2), List.of(t.m_21205_().m_41613_(), count(level, Items.f_42454_)));
        // With the hand full, a second item is left where it lies.
        ItemEntity flint = give(t, Items.f_42484_, 1, 0, 1);
        assertTrue(t.m_21205_().m_150930_(Items.f_42454_) && level.entities().contains(flint));
    }

    @Test
    void tanukiTradesAfterSixtyAiSteps() {
        var t = tanuki();
        // After 61 steps the tanuki still holds the item. The 62nd step trades it.
        give(t, Items.f_42484_, 1, 0, 61);
        assertTrue(t.m_21205_().m_150930_(Items.f_42484_));
        t.m_8107_();
        // The trade empties both the hand and inventory slot 0 and drops one `Items.f_41832_`.
        assertTrue(t.m_21205_().m_41619_() && t.getInventory().m_8020_(0).m_41619_());
        assertEquals(1, count(level, Items.f_41832_));
        give(t, Items.f_42454_, 1, 0, 62);
        // This trade's output is chosen from the three items by the given item's registry id
        // modulo 3.
        assertEquals(1, count(level, List.of(Items.f_42398_, Items.f_42329_, Items.f_41896_).get(Item.m_41393_(Items.f_42454_) % 3)));
        // Unlike the first item, this one is kept in inventory slot 0 and nothing of it is left on
        // the ground.
        assertTrue(t.getInventory().m_8020_(0).m_150930_(Items.f_42454_) && count(level, Items.f_42454_) == 0);
    }

    @Test
    void tanukiWithAFullInventoryGivesAFriendOneLeaf() {
        var t = tanuki();
        // All 27 inventory slots are filled with 64, so no offered item can be stored.
        for (int i = 0; i < 27; i++) t.getInventory().m_6836_(i, new ItemStack(Items.f_42594_, 64));
        List<Object[]> fired = CriteriaTriggers.f_10580_.fired;
        int before = fired.size();
        give(t, Items.f_42454_, 1, 0, 62);
        give(t, Items.f_42454_, 1, 0, 62);
        // Both offered items stay on the ground, yet only one magic leaf drops and the trigger
        // fires once.
        assertEquals(List.of(2, 1, before + 1), List.of(count(level, Items.f_42454_), count(level, ItemInit.MAGIC_LEAF.get()), fired.size()));
        assertSame(player, fired.get(before)[0]);
    }

    @Test
    void tanukiSearchesForItemsButNotItsGifts() {
        var t = tanuki();
        // The near item at dx 2 is one of the tanuki's own trade outputs. The second item lies
        // farther away, at dx 5.
        give(t, Items.f_42398_, 1, 2, 0);
        ItemEntity leather = give(t, Items.f_42454_, 1, 5, 0);
        t.m_21187_().setSeed(1);
        t.m_8107_();
        // After one step the path's end is the farther item, not the nearer trade output.
        assertEquals(leather.m_142538_(), t.m_21573_().m_26570_().m_77406_());
    }

    @Test
    void tanukiAnimationByPriority() {
        // Runs on the client level with the client player, since animation is read through the
        // renderer.
        TanukiEntity t = spawn(TANUKI.get(), host.clientLevel, 0.5, 1, 0.5);
        player = host.clientPlayer;
        // The magic leaf returns CONSUME and starts `"ear_twitch"`.
        assertEquals(InteractionResult.CONSUME, use(t, ItemInit.MAGIC_LEAF.get()));
        assertEquals("ear_twitch", anim(t));
        // The second item plays `f_12623_` and switches to `"fidget1"`, replacing the first
        // animation.
        use(t, Items.f_42402_);
        assertEquals(SoundEvents.f_12623_, lastSound(host.clientLevel));
        assertEquals("fidget1", anim(t));
        // After 25 steps the fidget has ended and `"Idle"` plays. Any motion then selects
        // `"Walk"`.
        for (int i = 0; i < 25; i++) t.m_8107_();
        assertEquals("Idle", anim(t));
        t.m_20334_(0.1, 0, 0);
        assertEquals("Walk", anim(t));
    }

    @Test
    void tanukiBecomesAStatueUnlessAGolemHitIt() {
        var t = tanuki();
        t.getInventory().m_6836_(0, new ItemStack(Items.f_42454_, 5));
        // Killed by the player, it leaves a statue block at (2, 0, 0) whose block entity holds the
        // inventory.
        t.m_6469_(hit, 100);
        SimpleContainer held = new SimpleContainer(27);
        ((TanukiStatueBlockEntity) level.m_7702_(new BlockPos(2, 0, 0))).transferInventoryInto(held);
        assertEquals(5, held.m_8020_(0).m_41613_());
        // Calling `m_6043_` on a tanuki far from the player also leaves an odd statue at its block
        // position.
        spawn(TANUKI.get(), level, 300.5, 1, 0.5).m_6043_();
        assertEquals(BlockInit.ODD_STATUE.get(), level.m_8055_(new BlockPos(300, 0, 0)).m_60734_());
        var t2 = tanuki();
        // After the golem has attacked it, the killed tanuki leaves no statue and plays `f_11732_`
        // as the last sound.
        golem().m_7327_(t2);
        t2.m_6469_(hit, 100);
        assertTrue(all(level, TanukiEntity.class).isEmpty());
        assertEquals(SoundEvents.f_11732_, lastSound(level));
    }

    @Test
    void tanukiSaveAndLoad() {
        var t = tanuki();
        t.setCanDie(true);
        t.setLookingForAFriend(false);
        // An item saved in slot 3 loads into slot 0, so the inventory comes back compacted.
        t.getInventory().m_6836_(3, new ItemStack(Items.f_42454_, 5));
        TanukiEntity loaded = load(t);
        assertTrue(loaded.canDie() && !loaded.lookingForAFriend());
        assertEquals(5, loaded.getInventory().m_8020_(0).m_41613_());
    }

    private void killJackalope(boolean ground) {
        // With ground, a 77×77 floor is laid around the kill site at y 0.
        if (ground) floor(level, 100, 0, 100, 38);
        JackalopeEntity j = spawn(JACKALOPE.get(), level, 100.5, 1, 100.5);
        // Passes 5 or 0 to `m_20254_`, depending on `ground`.
        j.m_20254_(ground ? 5 : 0);
        j.m_21187_().setSeed(515);
        j.m_6469_(hit, 20);
    }

    @Test
    void jackalopeCursesAPlayerAndBecomesARabbit() {
        // Named, so the test can check that the name passes to the rabbit.
        JackalopeEntity j = spawn(JACKALOPE.get(), level, 3.5, 1, 0.5);
        j.m_6593_(new TextComponent("Jack"));
        j.m_7327_(player);
        // Attacking the player gives the curse for 36000 ticks. The jackalope is then removed and
        // replaced by a cursed rabbit with the same name.
        assertEquals(36000, player.m_21124_(EffectInit.JACKALOPES_CURSE.get()).m_19557_());
        Rabbit rabbit = all(level, Rabbit.class).get(0);
        assertEquals("Jack", rabbit.m_7770_().getString());
        assertTrue(rabbit.m_21023_(EffectInit.JACKALOPES_CURSE.get()) && !level.entities().contains(j));
    }

    @Test
    void jackalopeKilledBringsASuccessorAndDrops() {
        killJackalope(true);
        JackalopeEntity next = all(level, JackalopeEntity.class).get(0);
        assertSame(player, next.m_5448_());
        // Under seed 515 the successor appears at (125, 1, 133) and targets the killer.
        assertEquals(new BlockPos(125, 1, 133), next.m_142538_());
        // Drops are one weird hide, one `f_42698_`, no `f_42697_` and one small antler.
        assertEquals(List.of(1, 1, 0, 1), List.of(count(level, ItemInit.WEIRD_HIDE.get()), count(level, Items.f_42698_),
                count(level, Items.f_42697_), count(level, ItemInit.SMALL_ANTLER.get())));
    }

    @Test
    void jackalopeShotByAPlayerBringsASuccessorHuntingTheShooter() {
        // A projectile owned by the player. The successor targets the owner, not the projectile.
        hit = new IndirectEntityDamageSource("thrown", EntityType.f_20486_.m_20615_(level), player);
        killJackalope(true);
        assertSame(player, all(level, JackalopeEntity.class).get(0).m_5448_());
    }

    @Test
    void jackalopeWithoutGroundHasNoSuccessor() {
        killJackalope(false);
        assertTrue(all(level, JackalopeEntity.class).isEmpty());
        // Without ground there is no successor, and the drop changes: one more `f_42697_` than
        // `f_42698_`.
        assertEquals(1, count(level, Items.f_42697_) - count(level, Items.f_42698_));
    }

    private MothmanEntity mothman() { return spawn(MOTHMAN.get(), level, 0.5, 70, 0.5); }
    /**
     * Sets the level's time and runs one AI step, so each call is one step at that time.
     */
    private void step(Mob m, long time) { level.m_8615_(time); m.m_8107_(); }

    @Test
    void mothmanRestsByDayAndWakesAtNightOrForATarget() {
        var m = mothman();
        // At time 18000 the first step sets home to the block below its spawn and energy to 5.
        step(m, 18000);
        assertEquals(List.of(new BlockPos(0, 69, 0), 5), List.of(m.getHome(), m.getEnergy()));
        step(m, 1000);
        step(m, 1000);
        // Two steps at time 1000 spend one energy and apply `f_19609_` for 24000.
        assertEquals(List.of(4, 24000), List.of(m.getEnergy(), m.m_21124_(MobEffects.f_19609_).m_19557_()));
        // Back at 18000 the effect is removed.
        step(m, 18000);
        assertFalse(m.m_21023_(MobEffects.f_19609_));
        var phantom = spawn(EntityType.f_20509_, level, 4.5, 70, 0.5);
        step(m, 1000);
        // With a phantom in range at time 1000, it targets the phantom instead of resting, keeping
        // energy 4 and applying no effect.
        assertTrue(m.m_5448_() == phantom && m.getEnergy() == 4 && !m.m_21023_(MobEffects.f_19609_));
        phantom.m_6469_(DamageSource.m_19370_(m), 100);
        step(m, 25000);
        // Once the phantom is dead, at 25000 the target clears and it rests again without spending
        // more energy.
        assertTrue(m.m_5448_() == null && m.getEnergy() == 4 && m.m_21023_(MobEffects.f_19609_));
    }

    @Test
    void mothmanFoodAndPhantomKillsRefillEnergy() {
        var m = mothman();
        m.setEnergy(1);
        // Some items are refused with PASS. The accepted food takes one from the stack (3 → 2),
        // refills energy from 1 to 5 and plays `f_11947_`.
        assertEquals(InteractionResult.PASS, use(m, Items.f_42454_));
        assertEquals(InteractionResult.CONSUME, use(m, Items.f_42697_));
        assertEquals(List.of(2, 5), List.of(player.m_21205_().m_41613_(), m.getEnergy()));
        assertEquals(SoundEvents.f_11947_, lastSound(level));
        m.setEnergy(0);
        m.m_21187_().setSeed(4096);
        // A phantom killed by the mothman refills energy from 0 to 5 and, under seed 4096, drops
        // one unusual feather.
        spawn(EntityType.f_20509_, level, 2.5, 70, 0.5).m_6469_(DamageSource.m_19370_(m), 100);
        assertEquals(List.of(5, 1), List.of(m.getEnergy(), count(level, ItemInit.UNUSUAL_FEATHER.get())));
    }

    @Test
    void mothmanDespawnsOnlyWithoutEnergyAndTakesNoFalls() {
        MothmanEntity far = spawn(MOTHMAN.get(), level, 500.5, 70, 0.5);
        // Far from the player, `m_6043_` leaves it alive while it has energy and removes it once
        // energy is 0.
        far.m_6043_();
        assertTrue(far.m_6084_());
        far.setEnergy(0);
        far.m_6043_();
        assertFalse(far.m_6084_());
        // A 30-block fall reports false and leaves health at 20.
        assertTrue(!far.m_142535_(30, 1, DamageSource.f_19315_) && far.m_21223_() == 20);
    }

    @Test
    void mothmanGoesHomeByDayOrMovesHome() {
        var m = mothman();
        BlockPos home = new BlockPos(10, 70, 0);
        m.setHome(home);
        // One step paths to the set home.
        m.m_8107_();
        assertEquals(home, m.m_21573_().m_26570_().m_77406_());
        // Once the home block is filled, the next step moves home to its own block (0, 70, 0) and
        // leaves energy at 2.
        level.m_46597_(home, Blocks.f_50069_.m_49966_());
        m.m_8107_();
        assertEquals(List.of(new BlockPos(0, 70, 0), 2), List.of(m.getHome(), m.getEnergy()));
        m.setHome(home);
        // Home and energy both survive save and load.
        MothmanEntity loaded = load(m);
        assertEquals(List.of(home, 2), List.of(loaded.getHome(), loaded.getEnergy()));
    }

    private ObscuritaGolemEntity golem() { return spawn(OBSCURITA_GOLEM.get(), level, 0.5, 1, 0.5); }

    @Test
    void golemResearchAndHints() {
        var g = golem();
        // `m_8032_` adds one research point and plays the flash sound.
        g.m_8032_();
        assertEquals(List.of(1, SoundInit.FLASH.get()), List.of(g.getResearchProgress(), lastSound(level)));
        // Using the golem at that point plays the disappointment sound.
        use(g, Items.f_41852_);
        assertEquals(SoundInit.DISSAPOINTMENT.get(), lastSound(level));
        // Four attacks on tanukis bring research to 100.
        for (int i = 0; i < 4; i++) g.m_7327_(tanuki());
        player.m_20260_(true);
        // A crouching player gets PASS and no hint.
        assertEquals(InteractionResult.PASS, use(g, Items.f_41852_));
        player.m_20260_(false);
        assertEquals(List.of(100, 0), List.of(g.getResearchProgress(), count(level, ItemInit.HINT.get())));
        // A standing player's use resets research to 0, drops one hint and plays `f_11669_`.
        use(g, Items.f_41852_);
        assertEquals(List.of(0, 1), List.of(g.getResearchProgress(), count(level, ItemInit.HINT.get())));
        assertEquals(SoundEvents.f_11669_, lastSound(level));
        g.setResearchProgress(60);
        // Research progress is saved and loaded.
        assertEquals(60, load(g).getResearchProgress());
    }

    @Test
    void golemTargetsOnlyTheCryptids() {
        var g = golem();
        spawn(EntityType.f_20517_, level, 1.5, 1, 0.5);
        // A rabbit at 1.5 is ignored, while a mothman becomes the target.
        g.m_8107_();
        assertNull(g.m_5448_());
        MothmanEntity m = spawn(MOTHMAN.get(), level, 6.5, 1, 0.5);
        g.m_8107_();
        assertSame(m, g.m_5448_());
    }

    @Test
    void golemDrops() {
        var g = golem();
        g.setResearchProgress(100);
        g.m_21187_().setSeed(12);
        // With full research and seed 12, the kill drops two obscurita and two hints.
        g.m_6469_(hit, 100);
        assertEquals(List.of(2, 2), List.of(count(level, ItemInit.OBSCURITA.get()), count(level, ItemInit.HINT.get())));
    }

    @Test
    void golemAttackAnimationLastsThirteenSteps() {
        var g = golem();
        g.m_7327_(spawn(EntityType.f_20517_, level, 1.5, 1, 0.5));
        // The attack animation holds through 12 steps and gives way to `"idle"` on the 13th.
        for (int i = 0; i < 12; i++) g.m_8107_();
        assertEquals("attack", anim(g));
        g.m_8107_();
        assertEquals("idle", anim(g));
    }
}

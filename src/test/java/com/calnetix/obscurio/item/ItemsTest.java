/*
 * Exercises the mod's items in a fresh world per test, using Host's server and client players. It
 * covers the disguise cake's model property and eating, the moff dash and its particle, the
 * recoiler's priming and return, the detector, the antler, liquid gold's curse, and the client
 * render hooks. The helpers put a stack in the main hand, call the item's use once and then tick
 * the player a set number of times, which stands for holding use down; release then stops using.
 * Sounds and particles are read from lists on the level and on the shared particle engine.
 */
package com.calnetix.obscurio.item;

import static com.calnetix.obscurio.init.EffectInit.*;
import static com.calnetix.obscurio.init.ItemInit.*;
import static com.calnetix.obscurio.init.SoundInit.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.particle.MoffFeatherParticle;
import java.io.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;
import org.junit.jupiter.api.*;
import standin.Host;

/** The mod's items used, held, released and finished. */
class ItemsTest {
    private final Host host = Host.get();
    /**
     * The particle engine is shared by every test, so world() empties its list before each one.
     */
    private final ParticleEngine engine = Minecraft.m_91087_().f_91061_;
    private ServerPlayer p;
    private ServerLevel level;

    @BeforeEach
    void world() { host.newWorld(); p = host.serverPlayer; level = host.serverLevel; engine.particles.clear(); }

    private ItemStack hold(Player pl, Item item, int count) { ItemStack s = new ItemStack(item, count); pl.m_21008_(MAIN_HAND, s); return s; }
    private ItemStack hold(Item item, int count) { return hold(p, item, count); }
    /**
     * Calls the held item's use once and then ticks the player the given number of times; use(0)
     * only makes the first call.
     */
    private void use(int ticks) { p.m_21205_().m_41720_().m_7203_(p.m_183503_(), p, MAIN_HAND); for (int i = 0; i < ticks; i++) p.m_8119_(); }
    private static void played(Level l, SoundEvent sound) { assertTrue(l.sounds.stream().anyMatch(s -> s.sound() == sound)); }
    /**
     * get(0) fails the test when no ItemEntity lies in the area searched around the entity.
     */
    private ItemEntity dropped(LivingEntity e) { return level.m_45976_(ItemEntity.class, e.m_142469_().m_82400_(2)).get(0); }
    private void release(int ticks) { use(ticks); p.m_21253_(); }
    private LivingEntity pig() { LivingEntity pig = EntityType.f_20510_.m_20615_(level); level.m_7967_(pig); return pig; }

    /**
     * Writes the three disguise tag keys the cake reads: source mod, item path and the foil flag.
     */
    private static ItemStack cake(String mod, String as, boolean foil) {
        ItemStack s = new ItemStack(ANYTHING_CAKE.get());
        var tag = s.m_41784_();
        tag.m_128359_("obscurio.disguise_mod", mod);
        tag.m_128359_("obscurio.disguised_as", as);
        tag.m_128379_("obscurio.disguise_is_foil", foil);
        return s;
    }

    /**
     * Evaluates the client-registered obscurio:disguise property for the stack with the client
     * level and player, so the values checked are what the model sees.
     */
    private float disguise(ItemStack cake) {
        return ItemProperties.m_117829_(ANYTHING_CAKE.get(), new ResourceLocation("obscurio:disguise")).m_141951_(cake, host.clientLevel, host.clientPlayer, 0);
    }

    @Test
    void cakeShowsItsDisguiseAndIsEaten() {
        ItemStack pearl = cake("minecraft", "ender_pearl", true);
        assertTrue(pearl.m_41788_());
        // Property values checked, to within 1e-6: 0.201 for the minecraft ender pearl, 0.801 for
        // the obscurio moff and 0.001 for a cake without tags.
        assertEquals(0.201f, disguise(pearl), 1e-6);
        // Sets the two food values to 10 and 0; after 32 ticks of use one of the two cakes is gone
        // and both values must read 15.
        p.m_36324_().m_38705_(10);
        p.m_36324_().m_38717_(0);
        hold(ANYTHING_CAKE.get(), 2);
        use(32);
        assertEquals(List.of(1, 15, 15f), List.of(p.m_21205_().m_41613_(), p.m_36324_().m_38702_(), p.m_36324_().m_38722_()));
        // Foil shows only when the tag asks for it; a cake without tags is not foil either.
        assertFalse(cake("minecraft", "ender_pearl", false).m_41788_() || new ItemStack(ANYTHING_CAKE.get()).m_41788_());
        assertEquals(0.801f, disguise(cake("obscurio", "moff", false)), 1e-6);
        assertEquals(0.001f, disguise(new ItemStack(ANYTHING_CAKE.get())), 1e-6);
    }

    /**
     * Gives the moff its unlocked and empowered tags, puts the given number of feathers in slot 5,
     * sets position and motion, and uses it once, returning what is left in slot 5. Each call,
     * including one that doesn't dash, must leave a cooldown of 40.
     */
    private int moff(Player pl, boolean unlocked, boolean empowered, int feathers) {
        ItemStack moff = hold(pl, MOFF.get(), 1);
        moff.m_41784_().m_128379_(MoffItem.TAG_UNLOCKED, unlocked);
        moff.m_41784_().m_128379_(MoffItem.TAG_EMPOWERED, empowered);
        pl.m_150109_().m_6836_(5, new ItemStack(Items.f_42402_, feathers));
        pl.m_6034_(2, 70, -3);
        pl.m_20334_(0.2, 0.1, -0.1);
        moff.m_41720_().m_7203_(pl.f_19853_, pl, MAIN_HAND);
        assertEquals(40, pl.m_36335_().remaining(MOFF.get()));
        return pl.m_150109_().m_8020_(5).m_41613_();
    }

    @Test
    void moffDashesForAFeatherWithItsParticle() {
        // A client dash costs one of the two feathers and triples the horizontal motion, so 0.2
        // and -0.1 become 0.6 and -0.3.
        assertEquals(1, moff(host.clientPlayer, true, false, 2));
        assertEquals(List.of(0.2 * 3, -0.1 * 3), List.of(host.clientPlayer.m_20184_().f_82479_, host.clientPlayer.m_20184_().f_82481_));
        // A server dash also costs a feather, plays the moff sound and adds the feather particle
        // at 2, 70, -3 with -0.12 as its last checked value.
        assertEquals(1, moff(p, true, false, 2));
        played(level, MOFF_SOUND.get());
        MoffFeatherParticle f = (MoffFeatherParticle) engine.particles.get(0);
        assertEquals(List.of(2.0, 70.0, -3.0, -0.12), List.of(f.f_107209_, f.f_107210_, f.f_107211_, f.f_107216_));
        // After ten engine ticks the checked value reads 0.5, and eleven more empty the engine, so
        // the particle is gone by the 21st tick.
        for (int i = 0; i < 10; i++) engine.m_107388_();
        assertEquals(0.5f, f.f_107230_, 1e-6);
        for (int i = 0; i < 11; i++) engine.m_107388_();
        assertEquals(List.of(), engine.particles);
    }

    @Test
    void moffDashFreeEmpoweredNotWithoutFeatherOrUnlock() {
        // An empowered moff dashes without feathers; an unlocked, unempowered moff with none does
        // nothing on either side; a locked one keeps all three feathers even when empowered. The
        // single particle comes from the empowered server dash, and client motion x still at 0.2
        // shows neither client call dashed.
        assertEquals(0, moff(p, true, true, 0));
        assertEquals(0, moff(p, true, false, 0));
        assertEquals(0, moff(host.clientPlayer, true, false, 0));
        assertEquals(3, moff(host.clientPlayer, false, true, 3));
        assertEquals(List.of(1, 0.2), List.of(engine.particles.size(), host.clientPlayer.m_20184_().f_82479_));
    }

    /**
     * Holds a recoiler, places the player, puts a pearl in slot 7 and releases after 32 ticks,
     * which primes the recoiler at that spot.
     */
    private ItemStack primedRecoiler() {
        ItemStack r = hold(RECOILER.get(), 1);
        p.m_6034_(10.5, 64, -7.5);
        p.m_150109_().m_6836_(7, new ItemStack(Items.f_42584_));
        release(32);
        return r;
    }

    @Test
    void recoilerIsPrimedWhereTheUserIsByAFullChargeWithAPearl() {
        // Without a pearl a full charge only plays DISSAPOINTMENT. With one, 31 ticks leave it
        // unprimed, still with a 32 use duration and the SPEAR animation.
        ItemStack r = hold(RECOILER.get(), 1);
        release(32);
        played(level, DISSAPOINTMENT.get());
        p.m_150109_().m_6836_(7, new ItemStack(Items.f_42584_));
        release(31);
        assertEquals(List.of(false, 32, UseAnim.SPEAR), List.of(RecoilerAnimatedItem.isPrimed(r), r.m_41720_().m_8105_(r), r.m_41720_().m_6164_(r)));
        r = primedRecoiler();
        // Once primed, the tag, with its obscurio.recoiler. prefix stripped, holds dimension, X,
        // Y, Z and primed; use duration becomes 256 and the animation BOW.
        assertEquals("{dimension:\"minecraft:overworld\",X:10.5d,Y:64.0d,Z:-7.5d,primed:1b}", r.m_41783_().toString().replace("obscurio.recoiler.", ""));
        played(level, SoundEvents.f_11841_);
        assertEquals(List.of(256, UseAnim.BOW), List.of(r.m_41720_().m_8105_(r), r.m_41720_().m_6164_(r)));
    }

    @Test
    void recoilerReturnsOnlyInItsDimension() {
        ItemStack r = primedRecoiler();
        // In the nether a 256-tick use stops, leaves x at 40 and keeps the recoiler; back in the
        // overworld the same use moves the player to the primed spot and empties the held stack.
        host.nether.m_7967_(p);
        p.m_6034_(40, 80, 40);
        use(256);
        assertEquals(List.of(false, 40.0, 1), List.of(p.m_6117_(), p.m_20185_(), r.m_41613_()));
        played(host.nether, DISSAPOINTMENT.get());
        level.m_7967_(p);
        use(256);
        assertEquals(List.of(10.5, 64.0, -7.5, true), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_21205_().m_41619_()));
        played(level, DISAPEAR.get());
    }

    @Test
    void recoilerStopsWhenMovingTooFast() {
        primedRecoiler();
        // Motion of 0.1 on x is enough to stop the return within one tick.
        p.m_20334_(0.1, 0, 0);
        use(1);
        assertFalse(p.m_6117_());
        played(level, DISSAPOINTMENT.get());
        assertEquals(14, p.m_36335_().remaining(RECOILER.get())); // 15, then the tick ended
    }

    @Test
    void detectorPrintsOtherHandsTagAndDefusesCreeper() {
        ItemStack tagged = new ItemStack(Items.f_42584_);
        tagged.m_41784_().m_128359_("k", "v");
        p.m_21008_(OFF_HAND, tagged);
        hold(OBSCURITA_DETECTOR.get(), 1);
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer for a single use, so the other hand's tag can be
        // read back as {k:"v"}, and then put back.
        System.setOut(new PrintStream(printed));
        use(0);
        System.setOut(out);
        assertEquals("{k:\"v\"}", printed.toString().trim());

        // The creeper sits at 4, 64, 5 facing 30 and 10. Using the detector on it must return
        // CONSUME, the original must give true on the first checked call, and a copy must stand at
        // the same x and angles with ExplosionRadius 0.
        Creeper creeper = EntityType.f_20558_.m_20615_(level);
        creeper.m_7678_(4, 64, 5, 30, 10);
        level.m_7967_(creeper);
        assertEquals(InteractionResult.CONSUME, p.m_36157_(creeper, MAIN_HAND));
        // The copy is found by searching the original's box, so it has to land where the original
        // stood.
        Creeper copy = level.m_45976_(Creeper.class, creeper.m_142469_()).get(0);
        assertEquals(List.of(true, 4.0, 30f, 10f), List.of(creeper.m_146910_(), copy.m_20185_(), copy.m_146908_(), copy.m_146909_()));
        assertEquals(0, copy.serializeNBT().m_128445_("ExplosionRadius"));
    }

    @Test
    void antlerCursesMobAndWielder() {
        LivingEntity pig = pig();
        hold(SMALL_ANTLER.get(), 1);
        // One hit with the small antler must give both the pig and the player JACKALOPES_CURSE
        // reading 3600.
        p.m_5706_(pig);
        for (LivingEntity e : List.of(pig, p)) assertEquals(3600, e.m_21124_(JACKALOPES_CURSE.get()).m_19557_());
    }

    @Test
    void liquidGoldRemnantAndCurseEvery50Ticks() {
        hold(LIQUID_GOLD.get(), 1);
        // Forty ticks finish the drink: the held stack becomes the remnant and GOLDEN_CURSE reads
        // 1200.
        use(40);
        assertEquals(List.of(LIQUID_GOLD_REMNANT.get(), 1200), List.of(p.m_21205_().m_41720_(), p.m_21124_(GOLDEN_CURSE.get()).m_19557_()));
        float health = p.m_21223_();
        // After 50 more ticks health is one lower and an item has dropped, carrying the player's
        // value in the second checked field; a single tick later health is two lower.
        for (int i = 0; i < 50; i++) p.m_8119_();
        assertEquals(health - 1, p.m_21223_());
        assertEquals(List.of(Items.f_42587_, p.m_142081_()), List.of(dropped(p).m_32055_().m_41720_(), dropped(p).m_32059_()));
        p.m_8119_();
        assertEquals(health - 2, p.m_21223_());
    }

    @Test
    void liquidGoldRemnantToInventoryMobGoldDropped() {
        // With two drinks held, one stays in hand and the remnant goes to slot 1. A pig given the
        // curse loses 1 health and drops the item after one tick.
        hold(LIQUID_GOLD.get(), 2);
        use(40);
        assertEquals(List.of(1, LIQUID_GOLD_REMNANT.get()), List.of(p.m_21205_().m_41613_(), p.m_150109_().m_8020_(1).m_41720_()));
        LivingEntity pig = pig();
        pig.m_7292_(new MobEffectInstance(GOLDEN_CURSE.get(), 1200));
        pig.m_8119_();
        assertEquals(List.of(pig.m_21233_() - 1, Items.f_42587_), List.of(pig.m_21223_(), dropped(pig).m_32055_().m_41720_()));
    }

    @Test
    void theAnimatedItemsDrawThroughTheRenderersTheirClientHooksGive() {
        // Each item's first client hook must give a stack renderer. Drawing the stack in GUI
        // records the texture of each render type requested, so the list must hold one texture per
        // item, in item order.
        List<ResourceLocation> drawn = new ArrayList<>();
        for (Item item : List.of(RECOILER.get(), OBSCURITA_DETECTOR.get(), ODD_STATUE.get())) {
            List<IItemRenderProperties> hooks = new ArrayList<>();
            item.initializeClient(hooks::add);
            hooks.get(0).getItemStackRenderer().m_108829_(new ItemStack(item), ItemTransforms.TransformType.GUI, new PoseStack(),
                    t -> { drawn.add(t.texture()); return null; }, 15728880, 0);
        }
        assertEquals(List.of(new ResourceLocation("obscurio:textures/item/recoiler.png"), new ResourceLocation("obscurio:textures/item/obscurita_detector.png"),
                new ResourceLocation("obscurio:textures/block/tanuki_statue.png")), drawn);
    }
}

/*
 * Drives the shrine block entity through its item handler capability on the host's server and
 * client levels. Each test gets a fresh world with a shrine at `pos`, puts inputs in slots 0–2 and
 * a catalyst in slot 3, advances the level a set number of ticks, then reads slot 4 for the output
 * and `data` index 0 for progress. The timing the tests depend on is that 72 ticks leave slot 4
 * empty and the 73rd fills it. The other tests cover tags carried from the catalyst, progress
 * resets, blocked output, save and load, spilling on removal, and a client shrine that counts
 * progress but never produces output.
 */
package com.calnetix.obscurio.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.recipe.ObscuritaShrineRecipe;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class ObscuritaShrineBlockEntityTest {
    /**
     * One `Host` instance is shared through `Host.get()`, so `newWorld()` in the setup is what
     * keeps tests from seeing each other's blocks and entities.
     */
    private final Host host = Host.get();
    private final BlockPos pos = new BlockPos(2, 64, 2);
    private ObscuritaShrineBlockEntity shrine;
    private IItemHandler items;

    /**
     * `shrine` and `items` are rebound after each new world, so no test touches a handler from an
     * earlier world.
     */
    @BeforeEach
    void placeShrine() {
        host.newWorld();
        shrine = place(host.serverLevel);
        items = handler(shrine);
    }

    /**
     * Sets the shrine block at `pos` and casts whatever the level holds at `pos` to the shrine
     * type, so a missing or different block entity fails here with a cast error.
     */
    private ObscuritaShrineBlockEntity place(Level level) {
        level.m_46597_(pos, BlockInit.OBSCURITA_SHRINE.get().m_49966_());
        return (ObscuritaShrineBlockEntity) level.m_7702_(pos);
    }

    /**
     * `resolve().get()` throws if the capability is absent, so a shrine without an item handler
     * fails at setup rather than mid-test.
     */
    private static IItemHandler handler(ObscuritaShrineBlockEntity be) {
        return be.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get();
    }

    /**
     * Tick counts in the tests are in these steps; 73 of them make one full craft.
     */
    private static void ticks(Level level, int n) {
        for (int i = 0; i < n; i++) level.m_46463_();
    }

    /**
     * `liquidGold` sets how many crafts the inputs can feed: slots 1 and 2 always get 2, so 2
     * allows two crafts and 1 allows one.
     */
    private static void omelet(IItemHandler items, int liquidGold) {
        items.insertItem(0, new ItemStack(ItemInit.LIQUID_GOLD.get(), liquidGold), false);
        items.insertItem(1, new ItemStack(Items.f_42620_, 2), false);
        items.insertItem(2, new ItemStack(Items.f_42521_, 2), false);
        items.insertItem(3, new ItemStack(Items.f_42104_), false);
    }

    /**
     * Expects at least three `inputs`. It clears slot 3 afterwards so the next call starts with an
     * empty catalyst slot, and it takes one item out of slot 4 so outputs never pile up between
     * calls.
     */
    private ItemStack offer(ItemStack catalyst, Item... inputs) {
        for (int i = 0; i < 3; i++) items.insertItem(i, new ItemStack(inputs[i]), false);
        items.insertItem(3, catalyst, false);
        ticks(host.serverLevel, 73);
        items.extractItem(3, 64, false);
        return items.extractItem(4, 1, false);
    }

    @Test
    void craftsAfterMaxProgressSpendingInputsAndLeavingRemnants() {
        // Two liquid gold, so a second craft is possible later in this test.
        omelet(items, 2);
        ticks(host.serverLevel, 72);
        assertTrue(items.getStackInSlot(4).m_41619_());
        ticks(host.serverLevel, 1);
        assertEquals(ItemInit.DRAGON_OMELET.get(), items.getStackInSlot(4).m_41720_());
        // Each craft takes one from each input slot, 2 → 1, while the catalyst in slot 3 stays as
        // it was.
        for (int i = 0; i < 3; i++) assertEquals(1, items.getStackInSlot(i).m_41613_());
        assertEquals(Items.f_42104_, items.getStackInSlot(3).m_41720_());
        // Index 1 of the level's entity list is expected to be the spilled remnant dropped by the
        // craft.
        ItemEntity spilled = (ItemEntity) host.serverLevel.entities().get(1);
        assertEquals(ItemInit.LIQUID_GOLD_REMNANT.get(), spilled.m_32055_().m_41720_());
        // 65.0 is one block above the shrine at y 64.
        assertEquals(65.0, spilled.m_20186_());

        // A second 73-tick cycle crafts again. With the liquid gold used up, the remnant goes into
        // the now-empty slot 0 instead of being spilled, and slot 1 runs out.
        ticks(host.serverLevel, 73);
        assertEquals(2, items.getStackInSlot(4).m_41613_());
        assertEquals(ItemInit.LIQUID_GOLD_REMNANT.get(), items.getStackInSlot(0).m_41720_());
        assertTrue(items.getStackInSlot(1).m_41619_());
    }

    @Test
    void specialOutputsCarryTheirCatalystsData() {
        Item obscurita = ItemInit.OBSCURITA.get(), moffItem = ItemInit.MOFF.get(), feather = Items.f_42402_;
        // An obscurita catalyst gives a cake whose tag records the disguise as `"obscurita"`, the
        // mod as `"obscurio"`, and foil as false.
        ItemStack cake = offer(new ItemStack(obscurita), obscurita, Items.f_42502_, obscurita);
        assertEquals("obscurita", cake.m_41783_().m_128461_("obscurio.disguised_as"));
        assertEquals("obscurio", cake.m_41783_().m_128461_("obscurio.disguise_mod"));
        assertFalse(cake.m_41783_().m_128471_("obscurio.disguise_is_foil"));
        // Using that cake as the catalyst yields a cake with an identical tag, so the disguise
        // carries over unchanged.
        assertEquals(cake.m_41783_(), offer(cake, obscurita, Items.f_42502_, obscurita).m_41783_());
        // With `ItemStack.f_41583_` as the catalyst, the cake carries no tag at all.
        assertNull(offer(ItemStack.f_41583_, obscurita, Items.f_42502_, obscurita).m_41783_());

        // Without a catalyst the moff comes out unlocked but has no empowered key. An unusual
        // feather catalyst sets empowered to true.
        CompoundTag moff = offer(ItemStack.f_41583_, feather, moffItem, feather).m_41783_();
        assertTrue(moff.m_128471_("obscurio.moff.unlocked"));
        assertFalse(moff.m_128441_("obscurio.moff.empowered"));
        assertTrue(offer(new ItemStack(ItemInit.UNUSUAL_FEATHER.get()), feather, moffItem, feather).m_41783_().m_128471_("obscurio.moff.empowered"));

        // A catalyst carrying a custom dimension string must come out with exactly the same tag.
        ItemStack settings = new ItemStack(ItemInit.RECOILER.get());
        settings.m_41784_().m_128359_("obscurio.recoiler.dimension", "minecraft:the_nether");
        assertEquals(settings.m_41783_(), offer(settings, Items.f_41852_, ItemInit.RECOILER.get(), Items.f_41852_).m_41783_());
    }

    @Test
    void anUpgradeLeavesTheCatalystAloneAndCakesStackOnlyWithTheSameDisguise() {
        Item obscurita = ItemInit.OBSCURITA.get(), cake = Items.f_42502_;
        // Only slot 1 is filled, with a recoiler, plus a recoiler catalyst.
        items.insertItem(1, new ItemStack(ItemInit.RECOILER.get()), false);
        items.insertItem(3, new ItemStack(ItemInit.RECOILER.get()), false);
        ticks(host.serverLevel, 73);
        // After the upgrade craft, the catalyst in slot 3 still has no tag, so the shrine does not
        // write to it.
        assertNull(items.getStackInSlot(3).m_41783_());
        items.extractItem(3, 1, false);
        items.extractItem(4, 1, false);

        // Slot 4 is preloaded with a cake disguised as obscurita. The next cake uses a different
        // catalyst item, so its result could not stack with the one already in slot 4.
        items.insertItem(4, offer(new ItemStack(obscurita), obscurita, cake, obscurita), false);
        items.insertItem(0, new ItemStack(obscurita), false);
        items.insertItem(1, new ItemStack(cake), false);
        items.insertItem(2, new ItemStack(obscurita), false);
        items.insertItem(3, new ItemStack(Items.f_42484_), false);
        ticks(host.serverLevel, 73);
        // Slot 4 still holds one cake and input slot 1 still holds 1, so no craft ran and no input
        // was spent.
        assertEquals(List.of(1, "obscurita", 1), List.of(items.getStackInSlot(4).m_41613_(),
                items.getStackInSlot(4).m_41783_().m_128461_("obscurio.disguised_as"), items.getStackInSlot(1).m_41613_()));
    }

    @Test
    void missingInputResetsAndABlockedOutputStopsTheProgress() {
        // Only one liquid gold, so a single craft at most.
        omelet(items, 1);
        ticks(host.serverLevel, 40);
        // Removing slot 2 at tick 40 makes the recipe incomplete.
        ItemStack egg = items.extractItem(2, 2, false);
        ticks(host.serverLevel, 1);
        // One tick later progress is back at 0, not frozen at 40.
        assertEquals(0, shrine.data.m_6413_(0));
        items.insertItem(2, egg, false);
        // An unrelated item in slot 4 blocks output. Over 80 ticks, more than one craft's 73,
        // progress stays at 0.
        items.insertItem(4, new ItemStack(Items.f_42521_), false);
        ticks(host.serverLevel, 80);
        assertEquals(0, shrine.data.m_6413_(0));
        items.extractItem(4, 1, false);
        // A full stack of 64 of the very output also blocks, so matching items alone are not
        // enough: slot 4 must have room.
        items.insertItem(4, new ItemStack(ItemInit.DRAGON_OMELET.get(), 64), false);
        ticks(host.serverLevel, 80);
        assertEquals(0, shrine.data.m_6413_(0));
    }

    @Test
    void keepsItsItemsOverSaveAndLoadAndSpillsThemWhenBroken() {
        omelet(items, 1);
        ticks(host.serverLevel, 30);
        // Saved after 30 ticks, so progress 30 and the slot counts must survive the round trip.
        CompoundTag saved = shrine.m_187481_();
        host.newWorld();
        host.serverLevel.m_46597_(pos, BlockInit.OBSCURITA_SHRINE.get().m_49966_());
        // Builds a new block entity from the saved tag for the freshly placed block state, then
        // adds it to the level.
        ObscuritaShrineBlockEntity loaded = (ObscuritaShrineBlockEntity) ObscuritaShrineBlockEntity.m_155241_(pos, host.serverLevel.m_8055_(pos), saved);
        host.serverLevel.m_151523_(loaded);
        // Progress 30 and slot 1's count of 2 (nothing crafted yet) come back from the tag.
        assertEquals(30, loaded.data.m_6413_(0));
        assertEquals(2, handler(loaded).getStackInSlot(1).m_41613_());

        // Replacing the shrine with `Blocks.f_50016_` spills its contents as item entities.
        host.serverLevel.m_46597_(pos, Blocks.f_50016_.m_49966_());
        List<Item> spilled = host.serverLevel.entities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        // The spilled entities appear in slot order 0–3. Output slot 4 is empty, so it adds
        // nothing.
        assertEquals(List.of(ItemInit.LIQUID_GOLD.get(), Items.f_42620_, Items.f_42521_, Items.f_42104_), spilled);
    }

    @Test
    void theClientGetsTheRecipesOverTheNetworkButNeverCrafts() {
        // The client level receives all four shrine recipes from the server.
        assertEquals(4, host.clientLevel.m_7465_().m_44013_(ObscuritaShrineRecipe.Type.INSTANCE).size());
        ObscuritaShrineBlockEntity clientShrine = place(host.clientLevel);
        IItemHandler client = handler(clientShrine);
        omelet(client, 1);
        // 100 ticks is more than one craft's 73.
        ticks(host.clientLevel, 100);
        // On the client the counter keeps rising to 100 without resetting, yet slot 4 stays empty
        // and slot 0 keeps its one liquid gold.
        assertEquals(100, clientShrine.data.m_6413_(0));
        assertTrue(client.getStackInSlot(4).m_41619_());
        assertEquals(1, client.getStackInSlot(0).m_41613_());
    }
}

/*
 * Places an odd statue item at one position on both the server and client levels before each test,
 * then drives the statue through item use and breaking. A leaf opens the stash menu and screen.
 * Feathers raise a tickle count until the block becomes a Tanuki that takes over the stash.
 * Breaking drops a statue item that restores the stash when placed again. The animation helper
 * renders the block entity once and reads its controller's current animation, so animations are
 * only observed through a render.
 */
package com.calnetix.obscurio.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;
import com.calnetix.obscurio.entity.TanukiEntity;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.screen.TanukiStashMenu;
import com.calnetix.obscurio.screen.TanukiStashScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class TanukiStatueBlockTest {
    private final Host host = Host.get();
    private final BlockPos pos = new BlockPos(0, 64, 3);
    private final BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
    private TanukiStatueBlockEntity statue;

    @BeforeEach
    void placeStatue() {
        host.newWorld();
        // Only the server-side block entity is kept for the assertions.
        statue = place(host.serverLevel, host.serverPlayer, new ItemStack(ItemInit.ODD_STATUE.get()));
        place(host.clientLevel, host.clientPlayer, new ItemStack(ItemInit.ODD_STATUE.get()));
    }

    private TanukiStatueBlockEntity place(Level level, Player player, ItemStack item) {
        // A yaw of -90 is what makes the placed statue face WEST.
        player.m_146922_(-90);
        player.m_21008_(InteractionHand.MAIN_HAND, item);
        item.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        return (TanukiStatueBlockEntity) level.m_7702_(pos);
    }

    private void use(ItemStack held) {
        host.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, held);
        host.serverLevel.m_8055_(pos).m_60664_(host.serverLevel, host.serverPlayer, InteractionHand.MAIN_HAND, hit);
    }

    private static IItemHandler stash(TanukiStatueBlockEntity be) {
        return be.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get();
    }

    private static String animation(TanukiStatueBlockEntity be) {
        Minecraft.m_91087_().m_167982_().m_112265_(be).m_6922_(be, 0, new PoseStack(), null, 15728880, 0);
        // Animation data is keyed by the block entity's identity hash, and the controller named
        // controller is the one read.
        return be.getFactory().getOrCreateAnimationData(System.identityHashCode(be)).getAnimationControllers()
                .get("controller").getCurrentAnimation().animationName;
    }

    @Test
    void placedItFacesThePlayerAndALeafTwitchesItsEarsAndOpensTheStash() {
        assertEquals(Direction.WEST, host.serverLevel.m_8055_(pos).m_61143_(TanukiStatueBlock.FACING));
        assertEquals("none", animation(statue));
        use(new ItemStack(ItemInit.MAGIC_LEAF.get()));
        // There are 63 slots: the stash's 27 and the player's 36.
        assertEquals(27 + 36, assertInstanceOf(TanukiStashMenu.class, host.serverPlayer.f_36096_).f_38839_.size());
        assertInstanceOf(TanukiStashScreen.class, Minecraft.m_91087_().f_91080_);
        List<Object[]> fired = CriteriaTriggers.f_10562_.fired;
        assertEquals(pos, fired.get(fired.size() - 1)[1]);
        assertEquals("ear_twitch", animation(statue));
        host.serverLevel.m_46463_();
        // One level tick after the twitch starts, the ear counter reads 9 and the tickle counter
        // is still 0.
        assertEquals(9, statue.getEarTwitchAnim());
        assertEquals(0, statue.getTicklishCounter());
    }

    @Test
    void feathersTickleItUntilItTurnsIntoATanukiWithTheStash() {
        // Slot 26 is the stash's last slot, and it is checked again in the Tanuki's inventory.
        stash(statue).insertItem(26, new ItemStack(Items.f_42500_, 5), false);
        for (int i = 0; i < 3; i++) use(new ItemStack(Items.f_42402_));
        assertEquals("fidget1", animation(statue));
        host.serverLevel.m_46463_();
        // Three feathers and one tick put the counter at 74; the fourth feather then turns the
        // block to air.
        assertEquals(74, statue.getTicklishCounter());
        use(new ItemStack(Items.f_42402_));
        assertTrue(host.serverLevel.m_8055_(pos).m_60795_());
        TanukiEntity tanuki = (TanukiEntity) host.serverLevel.entities().stream().filter(e -> e instanceof TanukiEntity).findFirst().get();
        // The Tanuki carries over the counter and the stash, slot by slot.
        assertEquals(74, tanuki.getTicklishCounter());
        assertEquals(5, tanuki.getInventory().m_8020_(26).m_41613_());
    }

    @Test
    void brokenByAPlayerItDropsAStatueItemThatPlacesItBack() {
        stash(statue).insertItem(4, new ItemStack(Items.f_42500_, 7), false);
        BlockState state = host.serverLevel.m_8055_(pos);
        state.m_60734_().onDestroyedByPlayer(state, host.serverLevel, pos, host.serverPlayer, true, host.serverLevel.m_6425_(pos));
        // The first item entity in the level is taken as the statue's drop.
        ItemStack dropped = ((ItemEntity) host.serverLevel.entities().stream().filter(e -> e instanceof ItemEntity).findFirst().get()).m_32055_();
        assertEquals(ItemInit.ODD_STATUE.get(), dropped.m_41720_());
        // A fresh world shows that the stash travels in the dropped item rather than in the world.
        host.newWorld();
        assertEquals(7, stash(place(host.serverLevel, host.serverPlayer, dropped)).getStackInSlot(4).m_41613_());
    }
}

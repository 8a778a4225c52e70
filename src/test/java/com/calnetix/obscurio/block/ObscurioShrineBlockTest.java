/*
 * Opens the obscurita shrine by using it as the server player, then checks both the server
 * player's open menu and the client's current screen. The screen keeps the blits it draws in
 * order. The first render records only the background. Then four items go into slots 0 to 3 and
 * the level runs 36 ticks. After that, the second blit of a new render is the progress bar.
 */
package com.calnetix.obscurio.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.screen.ObscuritaShrineMenu;
import com.calnetix.obscurio.screen.ObscuritaShrineScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent.Blit;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

class ObscurioShrineBlockTest {
    @Test
    void usingTheShrineOpensItsMenuAndScreenWhichDrawsTheProgress() {
        Host host = Host.get();
        host.newWorld();
        BlockPos pos = new BlockPos(0, 64, 1);
        BlockState state = BlockInit.OBSCURITA_SHRINE.get().m_49966_();
        host.serverLevel.m_46597_(pos, state);
        host.clientLevel.m_46597_(pos, state);
        BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
        // The hit has no offset and faces UP at pos; only the position matters for reaching the
        // shrine.
        state.m_60664_(host.serverLevel, host.serverPlayer, InteractionHand.MAIN_HAND, hit);

        assertInstanceOf(ObscuritaShrineMenu.class, host.serverPlayer.f_36096_);
        ObscuritaShrineScreen screen = assertInstanceOf(ObscuritaShrineScreen.class, Minecraft.m_91087_().f_91080_);
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        ResourceLocation texture = new ResourceLocation("obscurio", "textures/gui/obscurita_shrine_gui.png");
        // Before any progress, the one recorded blit is the 176 by 166 background at 72, 37.
        assertEquals(List.of(new Blit(texture, 72, 37, 0, 0, 176, 166)), screen.blits);

        IItemHandler items = host.serverLevel.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).resolve().get();
        ItemStack[] omelet = {new ItemStack(ItemInit.LIQUID_GOLD.get()), new ItemStack(Items.f_42620_), new ItemStack(Items.f_42521_), new ItemStack(Items.f_42104_)};
        for (int i = 0; i < 4; i++) items.insertItem(i, omelet[i], false);
        // The expected progress blit below holds for exactly this tick count.
        for (int i = 0; i < 36; i++) host.serverLevel.m_46463_();
        host.serverPlayer.m_8119_();
        // Cleared so that index 1 counts from this render alone.
        screen.blits.clear();
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        // Its position is the background's 72, 37 plus 104, 57, and its source starts at 176, just
        // past the 176-wide background region.
        assertEquals(new Blit(texture, 72 + 104, 37 + 57, 176, 0, 8, 13), screen.blits.get(1));
    }
}

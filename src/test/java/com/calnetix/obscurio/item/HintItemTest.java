/*
 * Uses one hint stack five times in a fresh world and checks where each hint comes from: the pool
 * on a plain use, the block when used on a totem, the mob when used on a tanuki, and the moff item
 * in the other hand, whichever hand holds the hints. The stack of six ends with one left. Every
 * use must send an aqua message, play the hint tune to the player and fire the trigger once more.
 * The player's seed is fixed so that the pool gives the expected hint.
 */
package com.calnetix.obscurio.item;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.entity.TanukiEntity;
import com.calnetix.obscurio.init.*;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

import standin.Host;

class HintItemTest {
    @Test
    void hintsComeFromTheMobTheBlockTheOtherHandOrThePool() {
        Host host = Host.get();
        host.newWorld();
        ServerLevel sl = host.serverLevel;
        ServerPlayer p = host.serverPlayer;
        HintItem hint = (HintItem) ItemInit.HINT.get();
        ItemStack hints = new ItemStack(hint, 6), moff = new ItemStack(ItemInit.MOFF.get());
        // Fills y 64 to 67 above the origin with totem blocks; the block use targets the top one,
        // at 67.
        for (int y = 64; y < 68; y++) sl.m_46597_(new BlockPos(0, y, 0), BlockInit.OBSCURITA_TOTEM.get().m_49966_());
        // Records how many times the trigger has already fired, so earlier tests in the same run
        // don't shift the expected five.
        int fired = CriteriaTriggers.f_145090_.fired.size();
        p.m_21008_(MAIN_HAND, hints);
        // With this seed the plain use must give the bone meal hint from the pool.
        p.m_21187_().setSeed(31676);
        hint.m_7203_(sl, p, MAIN_HAND);
        hint.m_6225_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, new BlockPos(0, 67, 0), false)));
        TanukiEntity tanuki = EntityTypeInit.TANUKI.get().m_20615_(sl);
        sl.m_7967_(tanuki);
        // The third use goes to the tanuki, added to the level first, while the hint stack is
        // still in the main hand.
        p.m_36157_(tanuki, MAIN_HAND);
        p.m_21008_(OFF_HAND, moff);
        hint.m_7203_(sl, p, MAIN_HAND);
        // Hands are swapped so the last use comes from the off hand and finds moff in the main
        // hand; it must give the same moff hint.
        p.m_21008_(MAIN_HAND, moff);
        p.m_21008_(OFF_HAND, hints);
        hint.m_7203_(sl, p, OFF_HAND);
        String moffHint = "Hidden potencial... Shrine... Feathers...";
        assertEquals(List.of("Bone meal helps all plants grow.", "Softens the unbreakable", "Friendly prankster. Has a secret stash.", moffHint, moffHint),
                p.messages.stream().map(Component::getString).toList());
        assertTrue(p.messages.stream().allMatch(m -> ((MutableComponent) m).formats.equals(List.of(ChatFormatting.AQUA))));
        assertEquals(1, hints.m_41613_());
        // The item's cooldown on the player must read 600 after the last use.
        assertEquals(600, p.m_36335_().remaining(hint));
        assertEquals(5, sl.sounds.stream().filter(s -> s.sound() == SoundInit.HINT_TUNE.get() && s.player() == p).count());
        assertEquals(fired + 5, CriteriaTriggers.f_145090_.fired.size());
    }
}

/*
 * Handles, on the server, a data-free client request to cast a spell that costs COST obscurita
 * and, once paid, drops 16 poison-tagged items at the player's position. The packet carries no
 * fields, so the buffer constructor and toBytes are empty and the request itself is the whole
 * message. handle queues the work onto the server thread. There, the payment loop runs first and
 * sets enoughObscurita, which decides whether the reward part runs. On failure the player gets a
 * blue chat line and a fail sound instead.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class PoisonAmmoSpellC2SPacket {
    /** Obscurita the spell costs. */
    private static final int COST = 4;


    public PoisonAmmoSpellC2SPacket() {

    }

    public PoisonAmmoSpellC2SPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {

    }

    /**
     * Always returns true; the packet is only marked handled inside the queued task, after the
     * spell has been resolved.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel serverLevel = player.m_183503_();

            // Counts down as stacks are drained, so COST - obscuritaPayAmount is always the amount
            // taken so far.
            int obscuritaPayAmount = COST;
            Item requiredItem = ItemInit.OBSCURITA.get();
            boolean enoughObscurita = false;

            // Take the cost from the obscurita stacks one after another until it is paid or none are left
            boolean paying = true;
            while (paying) {
                if (InventoryUtil.hasPlayerStackInInventory(player, requiredItem)) {
                    ItemStack payItemStack = player.m_150109_().m_8020_(InventoryUtil.getFirstInventoryIndex(player, requiredItem));
                    // Example with COST 4 and stacks of 3 then 5: the first pass empties the
                    // 3-stack and leaves 1 to pay, and the second pass takes 1 from the 5-stack,
                    // leaving it at 4.
                    if (payItemStack.m_41613_() >= obscuritaPayAmount) {
                        payItemStack.m_41764_(payItemStack.m_41613_() - obscuritaPayAmount);
                        enoughObscurita = true;
                        paying = false;
                    } else {
                        obscuritaPayAmount -= payItemStack.m_41613_();
                        payItemStack.m_41764_(0);
                    }
                } else {
                    // What was already taken from smaller stacks is given back.
                    player.m_150109_().m_36054_(new ItemStack(requiredItem, COST - obscuritaPayAmount));
                    paying = false;
                    player.m_6352_(new TextComponent("I lack obscurita").m_130940_(ChatFormatting.BLUE), Util.f_137441_);
                    serverLevel.m_5594_(null, player.m_20097_(), SoundInit.SPELL_FAIL.get(), SoundSource.PLAYERS, 1F, 1F);
                }
            }

            if (enoughObscurita) {
                // The reward stack gets a tag whose Potion key is minecraft:poison and is spawned
                // as a dropped item entity at the player's coordinates, with a quieter 0.4 volume
                // sound.
                ItemStack poisonItemStack = new ItemStack(Items.f_42738_, 16);
                CompoundTag poisonPotion = poisonItemStack.m_41784_();
                poisonPotion.m_128359_("Potion", "minecraft:poison");
                poisonItemStack.m_41751_(poisonPotion);
                ItemEntity itemEntity = new ItemEntity(serverLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), poisonItemStack);
                serverLevel.m_7967_(itemEntity);
                serverLevel.m_5594_(null, player.m_20097_(), SoundEvents.f_12548_, SoundSource.PLAYERS, 0.4F, 1F);
            }

            // Set inside the task whether the cast succeeded or failed.
            context.setPacketHandled(true);
        });
        return true;
    }
}

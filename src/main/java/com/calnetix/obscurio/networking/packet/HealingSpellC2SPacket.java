/*
 * Handles a client's healing request on the server. It takes 12 obscurita from the sender's
 * inventory, one stack at a time. When it is paid in full, it calls m_5634_ with 10, plays
 * HEALING_SUCCESS and fires a criteria trigger with an UNUSUAL_FEATHER stack. Otherwise the
 * partial payment is returned and the fail message and sound follow.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class HealingSpellC2SPacket {
    /** Obscurita the spell costs. */
    private static final int COST = 12;

    public HealingSpellC2SPacket(){
    }

    public HealingSpellC2SPacket(FriendlyByteBuf buf){
    }

    public void toBytes(FriendlyByteBuf buf){
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier){
        NetworkEvent.Context context = supplier.get();
        // The work is queued, not run directly, so the inventory and world change on the main
        // server thread, not the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel level = player.m_183503_();

            //Paying for the spell
            int costCount = COST;
            Item obscurita = ItemInit.OBSCURITA.get();
            boolean castSuccess = false;
            boolean processPay = true;
            // Worked cost: with 12 owed and a first stack whose m_41613_ is 5, that stack drops to
            // 0 and 7 stays owed, and a next stack of 10 drops to 3 and the cast succeeds. The
            // loop ends only if InventoryUtil stops finding a stack once it has been set to 0.
            while (processPay){
                if (InventoryUtil.hasPlayerStackInInventory(player, obscurita)){
                    ItemStack stack = player.m_150109_().m_8020_(InventoryUtil.getFirstInventoryIndex(player,obscurita));
                    if (stack.m_41613_()>=costCount){
                        stack.m_41764_(stack.m_41613_() - costCount);
                        castSuccess = true;
                        processPay = false;
                    }else {
                        costCount -= stack.m_41613_();
                        stack.m_41764_(0);
                    }
                }else{
                    // When no obscurita is left, the loop ends with a message and the failure
                    // sound, and no heal is applied; what was already taken from smaller stacks is
                    // given back.
                    player.m_150109_().m_36054_(new ItemStack(obscurita, COST - costCount));
                    processPay=false;
                    player.m_6352_(new TextComponent("I lack obscurita").m_130940_(ChatFormatting.BLUE),Util.f_137441_);
                    level.m_5594_(null, player.m_20097_(), SoundInit.SPELL_FAIL.get(), SoundSource.PLAYERS, 1F, 1F);
                }
            }

            // castSuccess is set only when one stack covers the rest of the cost, so a failed
            // payment never reaches the effects below.
            if (castSuccess){
                player.m_5634_(10f); // 5 hearts
                level.m_5594_(null, player.m_20097_(), SoundInit.HEALING_SUCCESS.get(), SoundSource.PLAYERS, 1F, 1F);
                CriteriaTriggers.f_145090_.m_163865_(player, new ItemStack(ItemInit.UNUSUAL_FEATHER.get()));
            }

            context.setPacketHandled(true);
        });
        return true;
    }
}

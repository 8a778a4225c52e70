/*
 * Handles a client's normal ammo request on the server. It takes 4 obscurita from the sender's
 * inventory, one stack at a time, and hands back any partial payment with a message and the fail
 * sound if there is not enough. On success it drops 32 untagged Items.f_42412_ at the sender's
 * position and plays SoundEvents.f_11841_.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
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

public class NormalAmmoSpellC2SPacket {
    /** Obscurita the spell costs. */
    private static final int COST = 4;
    public NormalAmmoSpellC2SPacket(){
    }

    public NormalAmmoSpellC2SPacket(FriendlyByteBuf buf){
    }

    public void toBytes(FriendlyByteBuf buf){
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier){
        NetworkEvent.Context context = supplier.get();
        // Queued so that the inventory changes and the entity spawn run on the main server thread.
        context.enqueueWork(() -> {
            // perform the generation here
            ServerPlayer player = context.getSender();
            ServerLevel level = player.m_183503_();

            //Paying for the spell
            int costCount = COST;
            Item obscurita = ItemInit.OBSCURITA.get();
            boolean castSuccess = false;
            boolean processPay = true;
            // Worked cost: with 4 owed and stacks of 3 and then 6, the first drops to 0 leaving 1
            // owed, and the second drops to 5 and the cast succeeds. With no obscurita at all,
            // nothing is taken and 4 - 4 = 0 is handed back.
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
                    // What was already taken from smaller stacks is given back.
                    player.m_150109_().m_36054_(new ItemStack(obscurita, COST - costCount));
                    processPay=false;
                    player.m_6352_(new TextComponent("I lack obscurita").m_130940_(ChatFormatting.BLUE),Util.f_137441_);
                    level.m_5594_(null, player.m_20097_(), SoundInit.SPELL_FAIL.get(), SoundSource.PLAYERS, 1F, 1F);
                }
            }

            // castSuccess becomes true only when one stack covers the rest of the cost, so a
            // failed payment never spawns ammo.
            if (castSuccess){
                ItemStack newAmmo = new ItemStack(Items.f_42412_,32);
                // The stack becomes an item entity at the coordinates read from the sender, not an
                // inventory insert, so it appears even when the inventory is full.
                ItemEntity ammoDrop = new ItemEntity(level,player.m_20185_(),player.m_20186_(),player.m_20189_(), newAmmo);
                level.m_7967_(ammoDrop);
                level.m_5594_(null, player.m_20097_(), SoundEvents.f_11841_, SoundSource.PLAYERS, 1F, 1F);
            }

            context.setPacketHandled(true);
        });
        return true;
    }

}

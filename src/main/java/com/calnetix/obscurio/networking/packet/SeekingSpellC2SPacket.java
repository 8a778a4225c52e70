/*
 * Handles, on the server, a data-free client request to cast a seeking spell that costs COST
 * obscurita. handle queues the work onto the server thread, where the same stack-by-stack payment
 * as PoisonAmmoSpellC2SPacket drains obscurita and refunds it if the total falls short. When paid,
 * it applies a mob effect to every living entity near the caster other than the caster. It then
 * plays a sound and fires an advancement trigger with a small antler stack. The buffer constructor
 * and toBytes are empty because the packet carries no fields.
 */
package com.calnetix.obscurio.networking.packet;

import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SeekingSpellC2SPacket {
    /** Obscurita the spell costs. */
    private static final int COST = 20;

    public SeekingSpellC2SPacket() {
    }

    public SeekingSpellC2SPacket(FriendlyByteBuf buf) {

    }

    public void toBytes(FriendlyByteBuf buf) {

    }

    /**
     * Always returns true; the packet is marked handled only at the end of the queued task.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ServerLevel serverLevel = player.m_183503_();

            // Remaining debt; with COST 20 and stacks of 16 and 10, it drops to 4 once the first
            // stack is emptied, and the second stack ends at 6.
            int obscuritaPayAmount = COST;
            Item requiredItem = ItemInit.OBSCURITA.get();
            boolean enoughObscurita = false;

            // Take the cost from the obscurita stacks one after another until it is paid or none are left
            boolean paying = true;
            while (paying) {
                if (InventoryUtil.hasPlayerStackInInventory(player, requiredItem)) {
                    ItemStack payItemStack = player.m_150109_().m_8020_(InventoryUtil.getFirstInventoryIndex(player, requiredItem));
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
                // Collects living entities in the player's bounding box widened by 24.0; the
                // caster falls inside that box too, hence the identity check below.
                List<LivingEntity> list = serverLevel.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(24.0D));
                list.forEach(entity -> {
                    if (entity != player) {
                        // Lasts 240 ticks at amplifier 1; the two false flags make the effect
                        // non-ambient and hide its particles.
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 240, 1, false, false));
                    }
                });
                serverLevel.m_5594_(null, player.m_20097_(), SoundEvents.f_11700_, SoundSource.PLAYERS, 1F, 1F);
                // Fires the advancement criterion once per successful cast, passing a fresh small
                // antler stack as the item.
                CriteriaTriggers.f_145090_.m_163865_(player, new ItemStack(ItemInit.SMALL_ANTLER.get()));
            }

            context.setPacketHandled(true);
        });
        return true;
    }
}

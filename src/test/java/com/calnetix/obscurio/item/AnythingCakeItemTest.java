package com.calnetix.obscurio.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.ItemInit;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The anything cake: its disguise's glint, the disguise model property on the client, and eating it. */
class AnythingCakeItemTest {
    private final Host host = Host.get();

    @BeforeEach
    void world() { host.newWorld(); }

    private static ItemStack cake(String mod, String item, boolean foil) {
        ItemStack stack = new ItemStack(ItemInit.ANYTHING_CAKE.get());
        CompoundTag tag = stack.m_41784_();
        if (mod != null) { tag.m_128359_("obscurio.disguise_mod", mod); tag.m_128359_("obscurio.disguised_as", item); }
        if (foil) tag.m_128379_("obscurio.disguise_is_foil", true);
        return stack;
    }

    @Test
    void theDisguiseGivesTheGlintAndTheModelValue() {
        assertTrue(cake("minecraft", "ender_pearl", true).m_41788_());
        assertFalse(cake("minecraft", "ender_pearl", false).m_41788_());
        assertFalse(new ItemStack(ItemInit.ANYTHING_CAKE.get()).m_41788_());

        ItemPropertyFunction disguise = ItemProperties.m_117829_(ItemInit.ANYTHING_CAKE.get(), new ResourceLocation("obscurio:disguise"));
        assertEquals(0.201f, disguise.m_141951_(cake("minecraft", "ender_pearl", false), host.clientLevel, host.clientPlayer, 0), 1e-6);
        assertEquals(0.801f, disguise.m_141951_(cake("obscurio", "moff", false), host.clientLevel, host.clientPlayer, 0), 1e-6);
        assertEquals(0.001f, disguise.m_141951_(cake("obscurio", "diamond", false), host.clientLevel, host.clientPlayer, 0), 1e-6);
        assertEquals(0.001f, disguise.m_141951_(new ItemStack(ItemInit.ANYTHING_CAKE.get()), host.clientLevel, host.clientPlayer, 0), 1e-6);
    }

    @Test
    void itIsEatenAsItsFoodPropertiesSay() {
        ServerPlayer player = host.serverPlayer;
        player.m_36324_().m_38705_(10);
        player.m_36324_().m_38717_(0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.ANYTHING_CAKE.get(), 2));
        player.m_21205_().m_41720_().m_7203_(host.serverLevel, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 32; i++) player.m_8119_();
        assertFalse(player.m_6117_());
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(15, player.m_36324_().m_38702_());
        assertEquals(15f, player.m_36324_().m_38722_());
    }
}

// Stand-in for Forge 40 (net.minecraftforge): opens a menu on the server and its copy, with its screen, on the local
// client; the server menu's data slots are synced to the client's copy.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    private static int nextId;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++nextId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        // The old menu is replaced without being closed; Forge closes it first.
        player.f_36096_ = menu;
        if (player != SimpleChannel.connectedPlayer) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        MenuType type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), new FriendlyByteBuf(data));
        local.f_36096_ = clientMenu;
        MenuScreens.openScreen(type, clientMenu, local.m_150109_(), provider.m_5446_());
        menu.setSynchronizer(clientMenu::m_7511_);
        menu.m_38946_();
    }
}

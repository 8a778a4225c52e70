// Stand-in for Minecraft 1.18.2 (net.minecraft.client): screen factories per menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> f_96196_ = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A second registration for a type replaces the first here; Minecraft throws instead.
        f_96196_.put(type, factory);
    }

    // Stand-in-only helper (not in Minecraft): what the client does once the server opened a menu and the client menu is built;
    // makes the registered screen and shows it (fails loudly when no screen is registered for the type).
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, T menu, Inventory inv, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) f_96196_.get(type);
        if (factory == null) throw new IllegalStateException("No screen registered for menu type " + type);
        Minecraft.m_91087_().m_91152_(factory.m_96214_(menu, inv, title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}

/*
 * Deferred register for the mod's two menu types, each built from a client-side factory that
 * receives the extra data buffer sent when a menu opens. The types exist only after register has
 * attached MENUS to the mod event bus and the registry event has fired, so get() on either object
 * must wait until then.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.screen.ObscuritaShrineMenu;
import com.calnetix.obscurio.screen.TanukiStashMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types of the shrine and the statue's stash; the client builds each menu from the block position the server
 * sends along.
 */
public class MenuTypeInit {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "obscurio");

    public static final RegistryObject<MenuType<ObscuritaShrineMenu>> OBSCURITA_SHRINE_MENU =
            registerMenuType(ObscuritaShrineMenu::new, "obscurita_shrine_menu");

    public static final RegistryObject<MenuType<TanukiStashMenu>> TANUKI_STASH_MENU =
            registerMenuType(TanukiStashMenu::new, "tanuki_stash_menu");

    /**
     * IForgeMenuType.create wraps the factory, so on the client the menu constructor taking a
     * FriendlyByteBuf is the one used.
     */
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name) {
        // The supplier runs during the registry event, not at this call.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}

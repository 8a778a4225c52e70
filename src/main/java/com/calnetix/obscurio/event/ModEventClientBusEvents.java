/*
 * Wires client-only rendering and UI on the MOD event bus, and the Dist.CLIENT value keeps the
 * class from being subscribed on a dedicated server. clientSetup sets the glass block's render
 * layer, item properties, menu screens, the four entity renderers and key bindings. Two renderer
 * events then register the ninja armor renderer and the tanuki statue block entity renderer.
 */
package com.calnetix.obscurio.event;

import com.calnetix.obscurio.block.entity.client.TanukiStatueBlockRenderer;
import com.calnetix.obscurio.entity.client.JackalopeRenderer;
import com.calnetix.obscurio.entity.client.MothmanRenderer;
import com.calnetix.obscurio.entity.client.ObscuritaGolemRenderer;
import com.calnetix.obscurio.entity.client.TanukiRenderer;
import com.calnetix.obscurio.init.BlockEntityInit;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.KeyBindsInit;
import com.calnetix.obscurio.init.MenuTypeInit;
import com.calnetix.obscurio.item.armor.NinjaArmorItem;
import com.calnetix.obscurio.item.armor.client.NinjaArmorRenderer;
import com.calnetix.obscurio.screen.ObscuritaShrineScreen;
import com.calnetix.obscurio.screen.TanukiStashScreen;
import com.calnetix.obscurio.utilities.CustomItemProperties;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventClientBusEvents {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // translucent render layer for the glass block
        ItemBlockRenderTypes.setRenderLayer(BlockInit.OBSCURITA_GLASS.get(), RenderType.m_110466_());
        // custom item properties
        CustomItemProperties.addCustomProperties();
        // MenuScreens
        MenuScreens.m_96206_(MenuTypeInit.OBSCURITA_SHRINE_MENU.get(), (menu, inventory, title) ->
                new ObscuritaShrineScreen(menu, inventory, title));
        // Each factory lambda forwards the menu, player inventory and title to the screen
        // constructor, so a new screen is built each time a menu of that type opens.
        MenuScreens.m_96206_(MenuTypeInit.TANUKI_STASH_MENU.get(), (menu, inventory, title) ->
                new TanukiStashScreen(menu, inventory, title));
        // Renderers
        EntityRenderers.m_174036_(EntityTypeInit.OBSCURITA_GOLEM.get(), ObscuritaGolemRenderer::new);
        // These constructor references match EntityRendererProvider.Context, so each renderer is
        // created with the context it passes to its superclass. An entity type with no line here
        // gets no renderer bound by this method.
        EntityRenderers.m_174036_(EntityTypeInit.JACKALOPE.get(), JackalopeRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.TANUKI.get(), TanukiRenderer::new);
        EntityRenderers.m_174036_(EntityTypeInit.MOTHMAN.get(), MothmanRenderer::new);

        // Register KeyBinds
        KeyBindsInit.register();
    }

    @SubscribeEvent
    public static void registerArmorRenderers(EntityRenderersEvent.AddLayers event) {
        // The renderer is keyed by the armor item's class, so every NinjaArmorItem piece shares
        // the one NinjaArmorRenderer instance created here.
        GeoArmorRenderer.registerArmorRenderer(NinjaArmorItem.class, new NinjaArmorRenderer());
    }


    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Passes TanukiStatueBlockRenderer's constructor as the factory for the statue block
        // entity type, so renderer instances are created from it on demand.
        event.registerBlockEntityRenderer(BlockEntityInit.TANUKI_STATUE_BLOCK_ENTITY.get(), TanukiStatueBlockRenderer::new);
    }
}

/*
 * Checks with the shared Host that the mod's registrations come out as expected. Every public
 * RegistryObject field of the init classes must resolve, and the first network channel must map
 * two packet classes to their directions. Each entity type under the obscurio namespace must have
 * default attributes and a client renderer. The creative tab must show the right icon and list the
 * right items.
 */
package com.calnetix.obscurio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.networking.packet.DashS2CPacket;
import com.calnetix.obscurio.networking.packet.HealingSpellC2SPacket;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The mod loads on the stand-in host: registries, messages, attributes, renderers and the creative tab. */
class ModLoadingTest {
    private final Host host = Host.get();

    @Test
    void everyRegistryObjectResolves() throws Exception {
        // The path is relative, so the test has to run from the project root; if the directory is
        // absent, listFiles returns null and the loop throws.
        for (File f : new File("src/main/java/com/calnetix/obscurio/init").listFiles()) {
            Class<?> init = Class.forName("com.calnetix.obscurio.init." + f.getName().replace(".java", ""));
            // get(null) reads static fields, and a public instance field would make it throw; the
            // failure message is the entry's registry id.
            for (Field field : init.getFields())
                if (field.get(null) instanceof RegistryObject<?> ro) assertNotNull(ro.get(), ro.getId().toString());
        }
    }

    @Test
    void commonSetupRegistersMessagesWithTheirDirections() {
        // Only the first channel is checked; a packet class missing from it makes get return null,
        // so the assertion fails.
        Map<Class<?>, NetworkDirection> messages = NetworkRegistry.CHANNELS.get(0).registered();
        assertEquals(NetworkDirection.PLAY_TO_SERVER, messages.get(HealingSpellC2SPacket.class));
        assertEquals(NetworkDirection.PLAY_TO_CLIENT, messages.get(DashS2CPacket.class));
    }

    @Test
    void everyModEntityHasAttributesAndARenderer() {
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            if (!type.getRegistryName().m_135827_().equals("obscurio")) continue;
            assertTrue(DefaultAttributes.m_22301_(type), type.getRegistryName().toString());
            // An entity is created in the client level because the renderer lookup takes an
            // entity, not a type.
            Entity entity = type.m_20615_(host.clientLevel);
            assertNotNull(Minecraft.m_91087_().m_91290_().m_114382_(entity), type.getRegistryName().toString());
        }
        // MOTHMAN is also asserted outside the loop, so it is checked whatever the namespace
        // filter above lets through.
        assertTrue(DefaultAttributes.m_22301_(EntityTypeInit.MOTHMAN.get()));
    }

    @Test
    void creativeTabShowsObscuritaAndListsItsItems() {
        assertEquals(ItemInit.OBSCURITA.get(), Obscurio.OBSCURIO_TAB.m_40786_().m_41720_());
        NonNullList<ItemStack> listed = NonNullList.m_122779_();
        Obscurio.OBSCURIO_TAB.m_6151_(listed);
        Item blockItem = BlockInit.OBSCURITA_BLOCK.get().m_5456_();
        // The tab's listing must hold the obscurita block's item and must leave out HINT.
        assertTrue(listed.stream().anyMatch(s -> s.m_41720_() == blockItem));
        assertTrue(listed.stream().noneMatch(s -> s.m_41720_() == ItemInit.HINT.get()));
    }
}

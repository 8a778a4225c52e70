// Stand-in host helper (not Minecraft/Forge): the BiomeLoadingEvent a starting server fires.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public final class BiomeHost {
    /** The vanilla biomes fired, with their categories; their Forge types are registered in BiomeDictionary. */
    private static final Object[] BIOMES = {"plains", Biome.BiomeCategory.PLAINS, "taiga", Biome.BiomeCategory.TAIGA,
            "ocean", Biome.BiomeCategory.OCEAN, "desert", Biome.BiomeCategory.DESERT, "nether_wastes", Biome.BiomeCategory.NETHER};

    private BiomeHost() {
    }

    /** Posts a BiomeLoadingEvent on the Forge bus per biome above and returns them, keyed by biome name. */
    public static Map<ResourceLocation, BiomeLoadingEvent> fireBiomeLoading() {
        Map<ResourceLocation, BiomeLoadingEvent> events = new LinkedHashMap<>();
        for (int i = 0; i < BIOMES.length; i += 2) {
            ResourceLocation id = new ResourceLocation("minecraft", (String) BIOMES[i]);
            BiomeLoadingEvent event = new BiomeLoadingEvent(id, (Biome.BiomeCategory) BIOMES[i + 1],
                    new BiomeGenerationSettingsBuilder());
            MinecraftForge.EVENT_BUS.post(event);
            events.put(id, event);
        }
        return events;
    }
}

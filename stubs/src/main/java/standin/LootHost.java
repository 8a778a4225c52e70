// Stand-in host helper (not Minecraft/Forge): loads the global loot modifiers from the classpath data and rolls loot tables.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootHost {
    private static final Map<ResourceLocation, IGlobalLootModifier> MODIFIERS = new LinkedHashMap<>();

    private LootHost() {
    }

    /** As Forge's LootModifierManager: every data/forge/loot_modifiers/global_loot_modifiers.json, then the files it names. */
    public static void loadModifiers() {
        MODIFIERS.clear();
        Set<ResourceLocation> names = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(LootHost.class.getClassLoader()
                    .getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject json = parse(url);
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    names.clear();
                }
                for (JsonElement entry : json.getAsJsonArray("entries")) {
                    names.add(new ResourceLocation(entry.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ResourceLocation name : names) {
            JsonObject json = parse(LootHost.class.getClassLoader().getResource(
                    "data/" + name.m_135827_() + "/loot_modifiers/" + name.m_135815_() + ".json"));
            JsonArray array = json.getAsJsonArray("conditions");
            LootItemCondition[] conditions = new LootItemCondition[array.size()];
            for (int i = 0; i < conditions.length; i++) {
                conditions[i] = readCondition(array.get(i).getAsJsonObject());
            }
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            MODIFIERS.put(name, ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type).read(name, json, conditions));
        }
    }

    public static Map<ResourceLocation, IGlobalLootModifier> getModifiers() {
        return Collections.unmodifiableMap(MODIFIERS);
    }

    /** Rolls a loot table (its own base loot is empty here) and applies every loaded modifier, in load order. */
    public static List<ItemStack> roll(ResourceLocation lootTableId, Random random) {
        LootContext context = new LootContext(random, lootTableId);
        List<ItemStack> loot = new ArrayList<>();
        for (IGlobalLootModifier modifier : MODIFIERS.values()) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    /** The loot condition types the data uses: forge:loot_table_id. */
    public static LootItemCondition readCondition(JsonObject json) {
        String type = json.get("condition").getAsString();
        if (!LootTableIdCondition.LOOT_TABLE_ID.equals(new ResourceLocation(type))) {
            throw new JsonSyntaxException("Unknown loot condition type " + type);
        }
        return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
    }

    public static JsonObject writeCondition(LootItemCondition condition) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", LootTableIdCondition.LOOT_TABLE_ID.toString());
        json.addProperty("loot_table_id", ((LootTableIdCondition) condition).getTargetLootTableId().toString());
        return json;
    }

    private static JsonObject parse(URL url) {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

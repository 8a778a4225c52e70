// Stand-in host helper (not Minecraft/Forge): loads the global loot modifiers from the classpath data and rolls loot tables.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootHost {
    private static final Map<ResourceLocation, IGlobalLootModifier> MODIFIERS = new LinkedHashMap<>();

    private LootHost() {
    }

    /** As Forge's LootModifierManager: every data/forge/loot_modifiers/global_loot_modifiers.json, then each file it names. */
    public static void loadModifiers() {
        MODIFIERS.clear();
        List<ResourceLocation> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(LootHost.class.getClassLoader()
                    .getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject json = parse(url);
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    names.clear();
                }
                for (JsonElement entry : json.getAsJsonArray("entries")) {
                    ResourceLocation name = new ResourceLocation(entry.getAsString());
                    names.remove(name);
                    names.add(name);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ResourceLocation name : names) {
            String path = "data/" + name.m_135827_() + "/loot_modifiers/" + name.m_135815_() + ".json";
            URL url = LootHost.class.getClassLoader().getResource(path);
            if (url == null) {
                throw new IllegalStateException("Missing loot modifier " + name + " (" + path + ")");
            }
            JsonObject json = parse(url);
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type);
            if (serializer == null) {
                throw new IllegalStateException("Unknown loot modifier serializer " + type + " for " + name);
            }
            JsonArray array = json.getAsJsonArray("conditions");
            LootItemCondition[] conditions = new LootItemCondition[array.size()];
            for (int i = 0; i < conditions.length; i++) {
                conditions[i] = readCondition(array.get(i).getAsJsonObject());
            }
            MODIFIERS.put(name, serializer.read(name, json, conditions));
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

    public static LootItemCondition readCondition(JsonObject json) {
        String type = json.get("condition").getAsString();
        if (LootTableIdCondition.LOOT_TABLE_ID.equals(new ResourceLocation(type))) {
            return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString()));
        }
        throw new JsonSyntaxException("Unknown loot condition type " + type);
    }

    public static JsonObject writeCondition(LootItemCondition condition) {
        JsonObject json = new JsonObject();
        if (condition instanceof LootTableIdCondition id) {
            json.addProperty("condition", LootTableIdCondition.LOOT_TABLE_ID.toString());
            json.addProperty("loot_table_id", id.getTargetLootTableId().toString());
            return json;
        }
        throw new IllegalArgumentException("Cannot write loot condition " + condition);
    }

    private static JsonObject parse(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

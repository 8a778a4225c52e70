/*
 * Rolls named loot tables through LootHost with a Random whose every draw sits at one fixed
 * fraction of its range. It compares the stacks that come back, written as "count item" strings,
 * with the amount each mod modifier should add. A second test reads each registered modifier's
 * JSON from the mod's data folder and checks that the matching serializer writes the same object
 * back.
 */
package com.calnetix.obscurio.event.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Host;
import standin.LootHost;

/** The mod's global loot modifiers, loaded from its data, when the host rolls loot tables. */
class LootModifiersTest {
    private final Host host = Host.get();

    /** Every draw at fraction f of its range. */
    private static Random at(float f) {
        // nextFloat returns f, nextInt returns f times the bound truncated, and nextBoolean is
        // true once f reaches 0.5; for example f 0.8 with bound 5 gives 4. Other Random methods
        // keep their inherited behaviour.
        return new Random() {
            @Override public float nextFloat() { return f; }
            @Override public int nextInt(int bound) { return (int) (f * bound); }
            @Override public boolean nextBoolean() { return f >= 0.5f; }
        };
    }

    /**
     * Each stack becomes its count, a space and its item registry key, for example "2
     * obscurio:hint", so whole loot lists compare as lists of strings.
     */
    private static List<String> roll(String table, float f) {
        return LootHost.roll(new ResourceLocation(table), at(f)).stream()
                .map(s -> s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList();
    }

    @ParameterizedTest
    @CsvSource({"0.95, 1, 1, 2, 6, 2, 2, 2", "0.8, 0, 1, 2, 5, 2, 2, 2", "0.4, 0, 0, 1, 2, 1, 1, 0", "0, 0, 0, 0, 0, 0, 0, 0"})
    void eachTableGetsItsItemInTheAmountItsModifierDraws(float f, int banana, int trident, int rabbitFoot, int temple,
            int library, int shipwreck, int dungeon) {
        // Flat triples of table, item and expected count, matching the CSV columns after the
        // fraction; a count of 0 means the table must roll nothing at all, as every column does at
        // f 0.
        Object[] rows = {"blocks/jungle_leaves", "obscurio:banana", banana, "entities/elder_guardian", "minecraft:trident",
                trident, "obscurio:entities/jackalope", "minecraft:rabbit_foot", rabbitFoot, "chests/jungle_temple",
                "obscurio:hint", temple, "chests/stronghold_library", "obscurio:hint", library, "chests/shipwreck_map",
                "obscurio:hint", shipwreck, "chests/simple_dungeon", "obscurio:hint", dungeon};
        // Each table's name is the assertion message, so a failure names the table that broke.
        for (int i = 0; i < rows.length; i += 3) {
            int amount = (int) rows[i + 2];
            assertEquals(amount == 0 ? List.of() : List.of(amount + " " + rows[i + 1]), roll((String) rows[i], f), (String) rows[i]);
        }
        // These two tables must roll empty at every fraction.
        assertEquals(List.of(), roll("chests/desert_pyramid", f));
        assertEquals(List.of(), roll("entities/guardian", f));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachModifierWritesBackTheJsonItWasReadFrom() throws Exception {
        Map<ResourceLocation, IGlobalLootModifier> modifiers = LootHost.getModifiers();
        // Exactly seven modifiers are expected; each key's path names its JSON file under
        // /data/obscurio/loot_modifiers.
        assertEquals(7, modifiers.size());
        for (Map.Entry<ResourceLocation, IGlobalLootModifier> e : modifiers.entrySet()) {
            JsonObject file;
            try (Reader in = new InputStreamReader(getClass().getResourceAsStream(
                    "/data/obscurio/loot_modifiers/" + e.getKey().m_135815_() + ".json"))) {
                file = JsonParser.parseReader(in).getAsJsonObject();
            }
            GlobalLootModifierSerializer serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS
                    .getValue(new ResourceLocation(file.remove("type").getAsString()));
            assertEquals(file, serializer.write(e.getValue()), e.getKey().toString());
        }
    }
}

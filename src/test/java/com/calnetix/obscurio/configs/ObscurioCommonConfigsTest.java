/*
 * Loads the mod's first registered config through `ConfigHost` into a temporary directory, then
 * checks the file it writes and how edited values are read back. The first test reads the written
 * TOML directly. The second edits the text, reloads it, and checks both the values and the
 * corrected file. After each test the config is loaded again from the host's game directory, so
 * later tests in the run see the host's own file and not the temporary one.
 */
package com.calnetix.obscurio.configs;

import static com.calnetix.obscurio.configs.ObscurioCommonConfigs.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConfigHost;
import standin.Host;

/** The mod's common config file as the host loads it. */
class ObscurioCommonConfigsTest {
    private final Host host = Host.get();
    /**
     * Index 0 of the mod's config list is taken to be the common config whose values the statics
     * below expose.
     */
    private final ModConfig config = ModLoadingContext.get().configs.get(0);
    @TempDir
    Path dir;

    @AfterEach
    void reloadTheHostsFile() {
        ConfigHost.load(config, host.gameDir.resolve("config"));
    }

    @Test
    void firstLoadWritesTheFiveSettingsWithTheirDefaults() {
        // `load` returns the path it wrote; on an empty directory it creates the file with default
        // values.
        Path file = ConfigHost.load(config, dir);
        assertEquals(dir.resolve("obscurio-common.toml"), file);
        try (CommentedFileConfig toml = CommentedFileConfig.of(file)) {
            toml.load();
            // All five settings sit in one section keyed by that heading text, so `valueMap()`
            // holds exactly these five pairs.
            CommentedConfig section = toml.get(List.of("Customize your obscurio experience"));
            assertEquals(Map.of("Veins Per Chunk", 7, "Vein Size", 9, "Totem Rarity", 768, "Totem max height", 9,
                    "Odd statue rarity", 80), section.valueMap());
        }
    }

    @Test
    void aValueChangedInRangeIsReadAndOneOutOfRangeIsPulledToItsBound() throws Exception {
        Path file = ConfigHost.load(config, dir);
        // Each `replace` matches the exact default text. If the written format changed, nothing
        // would be replaced.
        String edited = Files.readString(file).replace("\"Veins Per Chunk\" = 7", "\"Veins Per Chunk\" = 500")
                .replace("\"Vein Size\" = 9", "\"Vein Size\" = 24").replace("\"Totem Rarity\" = 768", "\"Totem Rarity\" = 99")
                .replace("\"Totem max height\" = 9", "\"Totem max height\" = 2")
                .replace("\"Odd statue rarity\" = 80", "\"Odd statue rarity\" = 1001");
        // Confirms the two out-of-range edits actually landed before reloading.
        assertTrue(edited.contains("= 99") && edited.contains("= 1001"));
        Files.writeString(file, edited);
        ConfigHost.load(config, dir);
        // 500, 24 and 2 are kept as written. 99 is raised to 100 and 1001 is lowered to 1000, the
        // bounds of those two settings.
        assertEquals(List.of(500, 24, 100, 2, 1000), List.of(OBSCURITA_ORE_VEINS_PER_CHUNK.get(), OBSCURITA_ORE_VEIN_SIZE.get(),
                OBSCURITA_TOTEM_RARITY.get(), OBSCURITA_TOTEM_HEIGHT.get(), ODD_STATUE_RARITY.get()));
        // The corrected value is also written back to the file, not only used in memory.
        assertTrue(Files.readString(file).contains("\"Totem Rarity\" = 100"));
    }
}

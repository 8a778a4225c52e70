// Stand-in host helper (not Minecraft/Forge): loads a mod config's TOML file with night-config, as Forge's config tracker does.
package standin;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ConfigHost {
    private ConfigHost() {
    }

    /**
     * Writes configDir/fileName with the defaults and comments when absent, reads it back, pulls numbers out of range
     * to the nearest bound and resets values of the wrong type to their defaults (correcting the file), and makes get()
     * return the loaded values.
     */
    public static Path load(ModConfig config, Path configDir) {
        Path file = configDir.resolve(config.getFileName());
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            boolean changed = !Files.exists(file);
            data.load();
            List<ForgeConfigSpec.ConfigValue<?>> values = config.getSpec().entries();
            List<Object> loaded = new ArrayList<>();
            for (ForgeConfigSpec.ConfigValue<?> value : values) {
                Object read = data.get(value.getPath());
                Object corrected = value.correct(read);
                loaded.add(corrected);
                changed |= !corrected.equals(read) || !Objects.equals(value.getComment(), data.getComment(value.getPath()));
            }
            if (changed) {
                // Rewritten in the spec's order with its comments, as Forge's correction does.
                data.clear();
                for (int i = 0; i < values.size(); i++) {
                    data.set(values.get(i).getPath(), loaded.get(i));
                    data.setComment(values.get(i).getPath(), values.get(i).getComment());
                }
                data.save();
            }
            for (int i = 0; i < values.size(); i++) {
                set(values.get(i), loaded.get(i));
            }
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static <T> void set(ForgeConfigSpec.ConfigValue<T> value, Object loaded) {
        value.set((T) loaded);
    }
}

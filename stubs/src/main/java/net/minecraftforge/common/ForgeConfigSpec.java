// Stand-in for Forge 40 (net.minecraftforge): config spec builder and values; standin.ConfigHost loads the file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /** Stand-in: the defined values in definition order, for standin.ConfigHost. */
    public List<ConfigValue<?>> entries() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String section) {
            path.addAll(Arrays.asList(section.split("\\.")));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(key(name), comment.isEmpty() ? null : comment, defaultValue,
                    o -> o != null && defaultValue.getClass().isAssignableFrom(o.getClass()) ? o : defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String range = max == Integer.MAX_VALUE ? "> " + min : min == Integer.MIN_VALUE ? "< " + max : min + " ~ " + max;
            return add(new IntValue(key(name), (comment.isEmpty() ? "" : comment + "\n") + "Range: " + range, defaultValue,
                    o -> o instanceof Integer i ? Math.max(min, Math.min(max, i)) : defaultValue));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private List<String> key(String name) {
            List<String> key = new ArrayList<>(path);
            key.addAll(Arrays.asList(name.split("\\.")));
            return List.copyOf(key);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final UnaryOperator<Object> corrector;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, UnaryOperator<Object> corrector) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.corrector = corrector;
        }

        public List<String> getPath() {
            return path;
        }

        /** Stand-in: the comment written above the value, range line included (null if none). */
        public String getComment() {
            return comment;
        }

        /** Stand-in: the value Forge keeps for one read from the file: a number out of range is pulled to the nearest bound, a value of the wrong type falls back to the default. */
        public Object correct(Object o) {
            return corrector.apply(o);
        }

        @Override
        public T get() {
            // In this stub get returns only what set last stored, and throws until set is first
            // called; in Forge, get reads the loaded config file and set writes into that config.
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, Integer defaultValue, UnaryOperator<Object> corrector) {
            super(path, comment, defaultValue, corrector);
        }
    }
}

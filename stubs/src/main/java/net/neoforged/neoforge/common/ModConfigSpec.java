// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Reads the file when it exists; a value that does not parse or is out of range is corrected to its default. */
    public void load(Path file) {
        values.forEach(ConfigValue::reset);
        // A file that does not exist is not created, so every value stays at its default, whereas
        // NeoForge writes the file with its defaults.
        if (!Files.exists(file)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file)) {
                // Only plain key = value lines are read, with text after # dropped. Quotes and
                // [section] headers are not understood, unlike NeoForge's TOML parsing.
                String[] pair = line.split("#", 2)[0].split("=", 2);
                for (ConfigValue<?> value : values) {
                    if (pair.length == 2 && value.path.equals(pair[0].trim())) {
                        value.set(pair[1].trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String comment) {
            // The comment text is discarded, whereas NeoForge writes it into the file.
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, min, max));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public abstract static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public String getPath() {
            // The path is a single string here, whereas NeoForge's getPath returns it as a list of
            // names.
            return path;
        }

        public T get() {
            return value;
        }

        void reset() {
            value = defaultValue;
        }

        void set(String text) {
            T parsed = parse(text);
            value = parsed == null ? defaultValue : parsed;
        }

        /** The value the text holds, or null when it is not a valid one. */
        abstract T parse(String text);
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer parse(String text) {
            try {
                int parsed = Integer.parseInt(text);
                return parsed < min || parsed > max ? null : parsed;
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }

        @Override
        Boolean parse(String text) {
            return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null;
        }
    }
}

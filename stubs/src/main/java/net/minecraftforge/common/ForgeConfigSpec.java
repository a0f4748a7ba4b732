/*
 * Values are kept in the order they were defined, and correct copies each checked setting into the
 * value's field, which get then returns.
 */
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Forge's ForgeConfigSpec: values with their defaults and checks, which take their
 * settings from a config read from its file.
 */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Each value takes its setting; one missing, of the wrong type or out of range is put back to its default. */
    public void correct(CommentedConfig config) {
        // Unlike Forge's correct, which returns how many entries it changed and also removes keys
        // the spec does not define, this one returns nothing and leaves unknown keys in place.
        for (ConfigValue<?> value : values) {
            Object setting = config.get(value.path);
            if (!value.check.test(setting)) {
                setting = value.defaultValue;
                config.set(value.path, setting);
            }
            value.value = setting;
            config.setComment(value.path, value.comment);
        }
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /** For the next value defined. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(pathTo(key), defaultValue, comment,
                    v -> v instanceof Integer && (Integer) v >= min && (Integer) v <= max));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(pathTo(key), defaultValue, comment, v -> v instanceof Boolean));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        private List<String> pathTo(String key) {
            List<String> keyPath = new ArrayList<>(path);
            keyPath.add(key);
            return keyPath;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> check;
        private Object value;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.check = check;
            this.value = defaultValue;
        }

        /** The current setting; the default until the file is loaded. */
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(List<String> path, Integer defaultValue, String comment, Predicate<Object> check) {
            super(path, defaultValue, comment, check);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(List<String> path, Boolean defaultValue, String comment, Predicate<Object> check) {
            super(path, defaultValue, comment, check);
        }
    }
}

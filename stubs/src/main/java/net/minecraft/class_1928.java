// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** GameRules: one value for each registered rule. */
public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> RULE_TYPES = new LinkedHashMap<>();
    public static final class_4313<class_4310> field_19388 = register("mobGriefing", class_5198.field_24098, new class_4314<>(() -> new class_4310(true)));
    public static final class_4313<class_4310> field_19389 = register("keepInventory", class_5198.field_24096, new class_4314<>(() -> new class_4310(false)));
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    public static <T extends class_4315<T>> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        if (RULE_TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        // Values are made lazily here, from the registered factory on first read; Minecraft's
        // GameRules makes a value for every registered rule when it is constructed.
        return (T) rules.computeIfAbsent(key, k -> RULE_TYPES.get(k).factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }

    /** GameRules.Key. */
    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final class_5198 category;

        class_4313(String name, class_5198 category) {
            this.name = name;
            this.category = category;
        }


        @Override public boolean equals(Object o) { return o instanceof class_4313<?> k && k.name.equals(name); }
        @Override public int hashCode() { return name.hashCode(); }
        @Override public String toString() { return name; }
    }

    /** GameRules.Type. */
    public static class class_4314<T extends class_4315<T>> {
        final Supplier<T> factory;

        public class_4314(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    /** GameRules.Rule. */
    public abstract static class class_4315<T extends class_4315<T>> {
    }

    /** GameRules.BooleanRule. */
    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() { return value; }
        /**
         * The server argument is ignored in this stub, which only stores the value; Minecraft's
         * BooleanRule also runs the rule's change callback with that server.
         */
        public void method_20758(boolean value, Object server) { this.value = value; }
    }

    /** GameRules.Category. */
    public enum class_5198 {
        field_24093,
        field_24094,
        field_24095,
        field_24096,
        field_24097,
        field_24098,
        field_24099,
        field_24100,
        field_24101
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** LootContextParameterSet. */
public class class_8567 {
    /** LootContextParameterSet.Builder: the world and the parameters of one loot roll. */
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> class_8568 method_51877(class_169<T> parameter, @Nullable T value) {
            // A null value leaves any earlier value of the parameter in place here, while the
            // host's removes it.
            if (value != null) parameters.put(parameter, value);
            return this;
        }
    }
}

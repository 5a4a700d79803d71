// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** BlockState. */
public class class_2680 extends class_4970.class_4971 {
    /** Writes {Name, Properties} and reads them back through the block registry. */
    public static final Codec<class_2680> field_24734 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_2680 state) {
            Map<String, T> map = new HashMap<>();
            // An unregistered block is written with the name "null" here; Minecraft's registry
            // codec returns an error instead.
            map.put("Name", ops.createString(String.valueOf(class_7923.field_41175.method_10221(state.method_26204()))));
            Map<String, T> properties = new HashMap<>();
            state.method_11656().forEach((property, value) -> properties.put(property.method_11899(), ops.createString(name(property, value))));
            if (!properties.isEmpty()) map.put("Properties", ops.createMap(properties));
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<Pair<class_2680, T>> decode(DynamicOps<T> ops, T input) {
            Map<String, T> map = ops.getMap(input).result().orElse(null);
            if (map == null || !map.containsKey("Name")) return DataResult.error("Not a block state: " + input);
            String name = ops.getStringValue(map.get("Name")).result().orElse("");
            class_2248 block = class_7923.field_41175.method_10223(new class_2960(name));
            if (block == null) return DataResult.error("Unknown block: " + name);
            class_2680 state = block.method_9564();
            if (map.containsKey("Properties")) {
                for (Map.Entry<String, T> entry : ops.getMap(map.get("Properties")).result().orElse(Map.of()).entrySet()) {
                    class_2769<?> property = block.method_9595().method_11663(entry.getKey());
                    String value = ops.getStringValue(entry.getValue()).result().orElse("");
                    if (property != null) state = with(state, property, value);
                }
            }
            return DataResult.success(Pair.of(state, input));
        }
    };

    @SuppressWarnings("unchecked")
    private static <V extends Comparable<V>> String name(class_2769<V> property, Comparable<?> value) {
        return property.method_11901((V) value);
    }

    private static <V extends Comparable<V>> class_2680 with(class_2680 state, class_2769<V> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }

    @Override
    protected class_2680 method_26233() { return this; }
}

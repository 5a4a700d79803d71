// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** SimpleRegistry: keeps entries in registration order; an id is registered once. */
public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    @Override
    public T method_10223(class_2960 id) { return byId.get(id); }

    @Override
    public class_2960 method_10221(T value) { return ids.get(value); }

    @Override
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    @Override
    public <V extends T> V add(class_2960 id, V value) {
        // Only ids are checked here; Minecraft also rejects a value that is already registered.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration for " + id);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}

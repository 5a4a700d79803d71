// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** NbtCompound. */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override public byte method_10711() { return 10; }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    /**
     * Type 99 matches nothing here, while in Minecraft it matches any numeric tag.
     */
    public boolean method_10573(String key, int type) { return entries.containsKey(key) && entries.get(key).method_10711() == type; }
    public Set<String> method_10541() { return entries.keySet(); }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public void method_10582(String key, String value) { entries.put(key, new class_2519(value)); }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }
    public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }
    /**
     * Only an int entry is read; Minecraft's getInt also converts any other numeric tag.
     */
    public int method_10550(String key) { return entries.get(key) instanceof class_2497 i ? i.value() : 0; }

    @Override
    public String toString() { return entries.toString(); }
}

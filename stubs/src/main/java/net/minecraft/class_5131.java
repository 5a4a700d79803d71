// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** AttributeContainer: an entity's attribute instances, made from its defaults. */
public class class_5131 {
    private final class_5132 defaults;
    private final Map<class_1320, class_1324> instances = new HashMap<>();

    public class_5131(class_5132 defaults) {
        this.defaults = defaults;
    }

    public class_1324 method_26842(class_1320 attribute) {
        if (!defaults.method_27310(attribute)) return null;
        return instances.computeIfAbsent(attribute, a -> new class_1324(a, defaults.method_26864(a)));
    }

    public double method_26852(class_1320 attribute) {
        class_1324 instance = method_26842(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.id());
        return instance.method_6194();
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ModelPartData: a part and its children, before baking. */
public class class_5610 {
    private final List<float[]> cuboids;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<float[]> cuboids, class_5603 transform) {
        this.cuboids = cuboids;
        this.transform = transform;
    }

    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(builder.cuboids, transform);
        // Reusing a name replaces the old child outright here, while the host's part data moves
        // the old child's own children onto the new one.
        children.put(name, child);
        return child;
    }

    public class_630 method_32112() {
        Map<String, class_630> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.method_32112()));
        return new class_630(cuboids, transform, baked);
    }
}

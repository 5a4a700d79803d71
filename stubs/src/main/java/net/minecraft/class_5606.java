// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** ModelPartBuilder: the boxes of a part, in pixels. */
public class class_5606 {
    final List<float[]> cuboids = new ArrayList<>();

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) { return this; }

    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new float[]{x, y, z, sizeX, sizeY, sizeZ});
        return this;
    }
}

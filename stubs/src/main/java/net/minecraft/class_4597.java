// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** VertexConsumerProvider. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** VertexConsumerProvider.Immediate: keeps the vertices drawn in each layer. */
    class class_4598 implements class_4597 {
        public final Map<class_1921, List<double[]>> vertices = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            List<double[]> list = vertices.computeIfAbsent(layer, l -> new ArrayList<>());
            return new class_4588() {
                private double[] current;

                @Override public class_4588 method_22912(double x, double y, double z) {
                    current = new double[]{x, y, z};
                    return this;
                }
                // Colour, texture, overlay, light and normal are dropped here, unlike the game's
                // buffers; each vertex keeps only its position.
                @Override public class_4588 method_1336(int r, int g, int b, int a) { return this; }
                @Override public class_4588 method_22913(float u, float v) { return this; }
                @Override public class_4588 method_22917(int u, int v) { return this; }
                @Override public class_4588 method_22921(int u, int v) { return this; }
                @Override public class_4588 method_22914(float x, float y, float z) { return this; }
                @Override public void method_1344() { list.add(current); }
            };
        }
    }
}

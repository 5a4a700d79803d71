// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.List;
import java.util.Map;

/** ModelPart: baked boxes and children; rendering draws each face of each box as a quad. */
public final class class_630 {
    private final List<float[]> cuboids;
    private final class_5603 transform;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, class_5603 transform, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.transform = transform;
        this.children = children;
    }

    public List<float[]> cuboids() { return cuboids; }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.method_22903();
        // Only the pivot is applied here, while the host's part also rotates by its angles and
        // draws nothing when hidden.
        matrices.method_22904(transform.pivotX() / 16.0F, transform.pivotY() / 16.0F, transform.pivotZ() / 16.0F);
        for (float[] c : cuboids) {
            float x0 = c[0] / 16, y0 = c[1] / 16, z0 = c[2] / 16, x1 = (c[0] + c[3]) / 16, y1 = (c[1] + c[4]) / 16, z1 = (c[2] + c[5]) / 16;
            float[][] faces = {
                    {x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1}, {x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0},
                    {x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0}, {x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1},
                    {x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0}, {x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1}};
            for (float[] face : faces) {
                for (int i = 0; i < 12; i += 3) {
                    // Every vertex gets texture coordinate 0,0 and an upward normal here, while
                    // the host gives each face its own texture coordinates and facing normal.
                    vertices.method_22918(matrices.method_23760().method_23761(), face[i], face[i + 1], face[i + 2])
                            .method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255))
                            .method_22913(0, 0).method_22922(overlay).method_22916(light).method_22914(0, 1, 0).method_1344();
                }
            }
        }
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }
}

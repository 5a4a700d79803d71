// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** RenderLayer: how and with which texture vertices are drawn. */
public final class class_1921 {
    private static final Map<class_2960, class_1921> ENTITY_CUTOUT_NO_CULL = new HashMap<>();
    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23578(class_2960 texture) {
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new class_1921("entity_cutout_no_cull", t));
    }

    public class_2960 texture() { return texture; }

    @Override
    public String toString() { return "RenderLayer[" + name + ":" + texture + "]"; }
}

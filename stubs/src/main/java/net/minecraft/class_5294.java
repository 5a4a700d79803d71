// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Map;

/** DimensionEffects: how a dimension's sky and fog look. */
public abstract class class_5294 {
    private static final class_5294 OVERWORLD = new class_5297();
    private static final Map<class_2960, class_5294> BY_ID = Map.of(new class_2960("overworld"), OVERWORLD);
    private final float cloudsHeight;
    private final boolean alternateSkyColor;
    private final class_5401 skyType;
    private final boolean brightenLighting;
    private final boolean darkened;

    public class_5294(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened) {
        this.cloudsHeight = cloudsHeight;
        this.alternateSkyColor = alternateSkyColor;
        this.skyType = skyType;
        this.brightenLighting = brightenLighting;
        this.darkened = darkened;
    }

    public abstract class_243 method_28112(class_243 color, float sunHeight);
    public abstract boolean method_28110(int camX, int camY);

    /** The effects of this id; the overworld's for an id it does not know, as the host does. */
    static class_5294 byId(class_2960 id) { return BY_ID.getOrDefault(id, OVERWORLD); }

    /** Overworld: the fog darkens with the sun, and is never thick. */
    public static class class_5297 extends class_5294 {
        public class_5297() {
            super(192.0F, true, class_5401.field_25640, false, false);
        }

        @Override
        public class_243 method_28112(class_243 color, float sunHeight) {
            return new class_243(color.field_1352 * (sunHeight * 0.94F + 0.06F), color.field_1351 * (sunHeight * 0.94F + 0.06F), color.field_1350 * (sunHeight * 0.91F + 0.09F));
        }

        @Override
        public boolean method_28110(int camX, int camY) { return false; }
    }

    /** DimensionEffects.SkyType. */
    public enum class_5401 {
        field_25639,
        field_25640,
        field_25641
    }
}

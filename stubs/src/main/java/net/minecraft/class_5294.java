// Stand-in for the host (Minecraft).
package net.minecraft;

/** DimensionEffects: how a dimension's sky and fog look. */
public abstract class class_5294 {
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


    /** DimensionEffects.SkyType. */
    public enum class_5401 {
        field_25639,
        field_25640,
        field_25641
    }
}

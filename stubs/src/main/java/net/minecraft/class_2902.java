// Stand-in for the host (Minecraft).
package net.minecraft;

/** Heightmap. */
public class class_2902 {
    /** Heightmap.Type. */
    public enum class_2903 {
        field_13194,
        field_13197,
        field_13203
    }
}

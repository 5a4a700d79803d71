// Stand-in for the host (Minecraft).
package net.minecraft;

/** BlockRenderType. */
public enum class_2464 {
    field_11455,
    field_11456,
    field_11458
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** Hand. */
public enum class_1268 {
    field_5808,
    field_5810
}

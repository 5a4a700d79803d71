// Stand-in for the host (Minecraft).
package net.minecraft;

/** PathNodeType. */
public enum class_7 {
    field_7,
    field_9,
    field_14
}

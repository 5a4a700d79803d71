// Stand-in for the host (Minecraft).
package net.minecraft;

/** SpawnGroup. */
public enum class_1311 {
    field_6302,
    field_17715,
    field_6294
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** ActionResult. */
public enum class_1269 {
    field_5812,
    field_21466,
    field_5811,
    field_5814
}

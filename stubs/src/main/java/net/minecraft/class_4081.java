// Stand-in for the host (Minecraft).
package net.minecraft;

/** StatusEffectCategory. */
public enum class_4081 {
    field_18271,
    field_18272,
    field_18273
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** GenerationStep. */
public class class_2893 {
    /** GenerationStep.Carver. */
    public enum class_2894 {
        field_12886,
        field_12885
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.UUID;

/** EntityAttributeModifier. */
public record class_1322(UUID id, String name, double value, class_1323 operation) {
    /** EntityAttributeModifier.Operation. */
    public enum class_1323 {
        field_6328,
        field_6330,
        field_6331
    }
}

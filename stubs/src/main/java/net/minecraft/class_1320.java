// Stand-in for the host (Minecraft).
package net.minecraft;

/** EntityAttribute. */
public record class_1320(String id, double fallback) {
}

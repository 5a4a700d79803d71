// Stand-in for the host (Minecraft).
package net.minecraft;

/** EntityDimensions. */
public record class_4048(float width, float height) {
}

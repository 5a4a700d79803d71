// Stand-in for the host (Minecraft).
package net.minecraft;

/** DimensionType: the height range of a dimension. */
public record class_2874(int minY, int height) {
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** DimensionOptions: a dimension's type. */
public record class_5363(class_2960 type) {
}

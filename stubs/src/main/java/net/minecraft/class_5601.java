// Stand-in for the host (Minecraft).
package net.minecraft;

/** EntityModelLayer. */
public record class_5601(class_2960 id, String name) {
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** LootContextParameter. */
public record class_169<T>(class_2960 id) {
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** TagKey. */
public record class_6862<T>(class_2960 id) {
}

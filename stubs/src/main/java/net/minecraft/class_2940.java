// Stand-in for the host (Minecraft).
package net.minecraft;

/** TrackedData: a key of an entity's tracked data. */
public record class_2940<T>(int id, class_2941<T> handler) {
}

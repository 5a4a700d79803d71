// Stand-in for the host (Minecraft).
package net.minecraft;

/** TrackedDataHandler. */
public interface class_2941<T> {
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** CommandRegistryAccess. */
public interface class_7157 {
}

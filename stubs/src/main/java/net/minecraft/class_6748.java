// Stand-in for the host (Minecraft).
package net.minecraft;

/** Blender. */
public abstract class class_6748 {
}

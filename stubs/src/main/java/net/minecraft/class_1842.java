// Stand-in for the host (Minecraft).
package net.minecraft;

/** Potion. */
public class class_1842 {
}

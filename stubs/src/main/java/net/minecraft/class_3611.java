// Stand-in for the host (Minecraft).
package net.minecraft;

/** Fluid. */
public class class_3611 {
}

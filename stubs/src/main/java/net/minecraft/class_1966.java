// Stand-in for the host (Minecraft).
package net.minecraft;

/** BiomeSource. */
public abstract class class_1966 {
}

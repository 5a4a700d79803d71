// Stand-in for the host (Minecraft).
package net.minecraft;

/** BiomeAccess. */
public abstract class class_4543 {
}

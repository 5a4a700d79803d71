// Stand-in for the host (Minecraft).
package net.minecraft;

/** NoiseConfig. */
public abstract class class_7138 {
}

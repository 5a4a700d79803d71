// Stand-in for the host (Minecraft).
package net.minecraft;

/** TextureManager. */
public class class_1060 {
}

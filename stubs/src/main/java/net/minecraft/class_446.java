// Stand-in for the host (Minecraft).
package net.minecraft;

/** VideoOptionsScreen. */
public class class_446 {
}

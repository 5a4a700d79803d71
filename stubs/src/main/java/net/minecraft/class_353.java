// Stand-in for the host (Minecraft).
package net.minecraft;

/** ButtonListWidget. */
public class class_353 {
}

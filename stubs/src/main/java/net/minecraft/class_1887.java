// Stand-in for the host (Minecraft).
package net.minecraft;

/** Enchantment. */
public class class_1887 {
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** MathHelper. */
public class class_3532 {
    public static int method_15357(double value) { return (int) Math.floor(value); }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** Potions. */
public class class_1847 {
    public static final class_1842 field_8991 = new class_1842();
}

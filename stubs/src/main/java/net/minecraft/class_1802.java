// Stand-in for the host (Minecraft).
package net.minecraft;

/** Items. */
public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8556 = new class_1831(class_1834.field_8930, new class_1792.class_1793());
}

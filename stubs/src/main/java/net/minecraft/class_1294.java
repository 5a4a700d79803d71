// Stand-in for the host (Minecraft).
package net.minecraft;

/** StatusEffects. */
public class class_1294 {
    public static final class_1291 field_5909 = new class_1291(class_4081.field_18272, 0x5A6C81) { };
    public static final class_1291 field_5919 = new class_1291(class_4081.field_18272, 0x1F1F23) { };
}

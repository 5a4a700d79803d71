// Stand-in for the host (Minecraft).
package net.minecraft;

/** SoundEvents. */
public class class_3417 {
    public static final class_3414 field_14879 = class_3414.method_47908(new class_2960("entity.enderman.teleport"));
}

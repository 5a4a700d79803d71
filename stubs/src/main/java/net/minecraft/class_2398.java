// Stand-in for the host (Minecraft).
package net.minecraft;

/** ParticleTypes. */
public class class_2398 {
    public static final class_2400 field_11214 = new class_2400("portal");
    public static final class_2400 field_28479 = new class_2400("glow");
    public static final class_2400 field_23956 = new class_2400("ash");
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** OverlayTexture. */
public class class_4608 {
    public static final int field_21444 = 10 << 16;
}

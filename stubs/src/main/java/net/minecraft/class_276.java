// Stand-in for the host (Minecraft).
package net.minecraft;

/** Framebuffer: the main render target, the size of the window. */
public class class_276 {
    public int field_1482 = 854;
    public int field_1481 = 480;
}

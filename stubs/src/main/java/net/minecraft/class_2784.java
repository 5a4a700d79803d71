// Stand-in for the host (Minecraft).
package net.minecraft;

/** WorldBorder: a square around the centre. */
public class class_2784 {
    private final double size = 59999968.0;

    public double method_11976() { return -size / 2; }
    public double method_11958() { return -size / 2; }
    public double method_11963() { return size / 2; }
    public double method_11977() { return size / 2; }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** Window. */
public class class_1041 {
    public int method_4489() { return 854; }
    public int method_4506() { return 480; }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** ToolMaterial. */
public interface class_1832 {
    int method_8025();
}

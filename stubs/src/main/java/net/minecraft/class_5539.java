// Stand-in for the host (Minecraft).
package net.minecraft;

/** HeightLimitView. */
public interface class_5539 {
    int method_31605();
    int method_31607();

    default int method_31600() { return method_31607() + method_31605(); }
}

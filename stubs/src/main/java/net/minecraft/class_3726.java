// Stand-in for the host (Minecraft).
package net.minecraft;

/** ShapeContext. */
public interface class_3726 {
    static class_3726 method_16194() { return new class_3726() { }; }
}

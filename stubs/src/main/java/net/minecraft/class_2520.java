// Stand-in for the host (Minecraft).
package net.minecraft;

/** NbtElement. */
public interface class_2520 {
    byte method_10711();
    class_2520 method_10707();
}

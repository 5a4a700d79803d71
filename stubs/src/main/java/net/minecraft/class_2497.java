// Stand-in for the host (Minecraft).
package net.minecraft;

/** NbtInt. */
public record class_2497(int value) implements class_2520 {
    @Override public byte method_10711() { return 3; }
    @Override public class_2520 method_10707() { return this; }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** VideoOptionsScreen. */
public class class_446 {
    private final class_353 field_2639 = new class_353();
}

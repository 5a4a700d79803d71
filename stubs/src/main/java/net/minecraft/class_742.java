// Stand-in for the host (Minecraft).
package net.minecraft;

/** AbstractClientPlayerEntity. */
public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, String name) {
        super(world, name);
    }
}

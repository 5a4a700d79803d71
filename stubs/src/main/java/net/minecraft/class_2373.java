// Stand-in for the host (Minecraft).
package net.minecraft;

/** A block that light passes through. */
public class class_2373 extends class_2248 {
    public class_2373(class_4970.class_2251 settings) {
        super(settings.method_22488());
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** Path: where a walk ends. */
public class class_11 {
    private final class_243 target;

    public class_11(class_243 target) {
        this.target = target;
    }

    public class_243 target() { return target; }
}

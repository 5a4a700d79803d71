// Stand-in for the host (Minecraft).
package net.minecraft;

/** BlockHitResult: the block a ray stopped at, or where it ended. */
public class class_3965 {
    private final class_2338 pos;
    private final boolean missed;

    public class_3965(class_2338 pos, boolean missed) {
        this.pos = pos;
        this.missed = missed;
    }

    public class_2338 method_17777() { return pos; }
    public boolean missed() { return missed; }
}

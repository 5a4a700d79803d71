// Stand-in for the host (Minecraft).
package net.minecraft;

/** WorldAccess. */
public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    class_5819 method_8409();
}

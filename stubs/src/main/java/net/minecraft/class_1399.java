// Stand-in for the host (Minecraft).
package net.minecraft;

/** RevengeGoal: the stand-in does not run it. */
public class class_1399 extends class_1352 {
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
    }

    @Override
    public boolean method_6264() { return false; }
}

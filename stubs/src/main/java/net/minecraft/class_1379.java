// Stand-in for the host (Minecraft).
package net.minecraft;

/** WanderAroundGoal: the stand-in does not run it. */
public class class_1379 extends class_1352 {
    public class_1379(class_1314 mob, double speed) {
    }

    @Override
    public boolean method_6264() { return false; }
}

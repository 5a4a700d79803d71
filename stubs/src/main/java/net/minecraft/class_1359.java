// Stand-in for the host (Minecraft).
package net.minecraft;

/** PounceAtTargetGoal: the stand-in does not run it. */
public class class_1359 extends class_1352 {
    public class_1359(class_1308 mob, float velocity) {
    }

    @Override
    public boolean method_6264() { return false; }
}

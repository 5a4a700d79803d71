// Stand-in for the host (Minecraft).
package net.minecraft;

/** SwimGoal: the stand-in does not run it. */
public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
    }

    @Override
    public boolean method_6264() { return false; }
}

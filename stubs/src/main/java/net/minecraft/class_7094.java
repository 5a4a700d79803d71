// Stand-in for the host (Minecraft).
package net.minecraft;

/** AnimationState: running since an age, or stopped. */
public class class_7094 {
    private long startAge = Long.MAX_VALUE;

    public void method_41322(int age) {
        if (!method_41327()) startAge = age;
    }

    public void method_41325() { startAge = Long.MAX_VALUE; }
    public boolean method_41327() { return startAge != Long.MAX_VALUE; }
}

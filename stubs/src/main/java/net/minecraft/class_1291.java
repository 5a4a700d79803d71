// Stand-in for the host (Minecraft).
package net.minecraft;

/** StatusEffect. */
public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() { return category; }
    public int method_5556() { return color; }

    /** Called each tick the effect runs when method_5552 says so. */
    public void method_5572(class_1309 entity, int amplifier) {
    }

    public boolean method_5552(int duration, int amplifier) { return false; }
}

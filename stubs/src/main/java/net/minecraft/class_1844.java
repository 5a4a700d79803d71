// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.List;

/** PotionUtil: every stack here holds plain water with no custom effects. */
public class class_1844 {
    public static class_1842 method_8063(class_1799 stack) { return class_1847.field_8991; }
    public static List<class_1293> method_8067(class_1799 stack) { return List.of(); }
}

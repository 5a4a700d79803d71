// Stand-in for the host (Minecraft).
package net.minecraft;

/** LootContextParameters. */
public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("this_entity"));
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("origin"));
    public static final class_169<class_1799> field_1229 = new class_169<>(new class_2960("tool"));
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** PlayerInventory: main slots and armor (feet, legs, chest, head). */
public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
}

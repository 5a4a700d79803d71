// Stand-in for the host (Minecraft).
package net.minecraft;

/** PotionEntity: a thrown potion. */
public abstract class class_1686 extends class_1297 {
    protected class_1686(class_1299<? extends class_1686> type, class_1937 world) {
        super(type, world);
    }

    public abstract class_1799 method_7495();
}

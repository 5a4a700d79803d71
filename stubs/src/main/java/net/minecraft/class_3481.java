// Stand-in for the host (Minecraft).
package net.minecraft;

/** BlockTags. */
public class class_3481 {
    public static final class_6862<class_2248> field_15460 = new class_6862<>(new class_2960("enderman_holdable"));
}

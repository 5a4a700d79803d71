/*
 * Creates KNIFE as a KnifeItem from class_1834.field_8923, 3, -2.0f and settings with
 * method_7889(1). registerItems puts it under "knife" in class_7923.field_41178 and adds it to
 * item group class_7706.field_41060.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import prim.upsidedown.items.KnifeItem;

public class ModItems {
    public static final class_1792 KNIFE = new KnifeItem(
            class_1834.field_8923,
            3,
            -2.0f,
            new class_1792.class_1793().method_7889(1)
    );


    public static void registerItems() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("prims-upside-down-mod", "knife"), KNIFE);

        // The listener adds KNIFE when that group's entries are built, not at this call.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Add the knife to the item group
            entries.method_45421(KNIFE);
        });
    }
}

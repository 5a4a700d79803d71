/*
 * Creates three class_2248 blocks as static fields. Only FLOOR_GATE goes into
 * class_7923.field_41175, under "floorgate", with strength 1.5f and requiresTool. GATE_BLOCK and
 * MOTHERGATE are built from class_4970.class_2251.method_9637().
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import prim.upsidedown.blocks.floorgate;
import prim.upsidedown.blocks.gateblock;
import prim.upsidedown.blocks.mothergate;

public class ModBlocks {

    public static final class_2248 GATE_BLOCK = new gateblock(class_4970.class_2251.method_9637());

    public static final class_2248 FLOOR_GATE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("prims-upside-down-mod", "floorgate"),
            new floorgate(FabricBlockSettings.create()
                    .strength(1.5f)
                    .requiresTool())
    );

    public static final class_2248 MOTHERGATE = new mothergate(class_4970.class_2251.method_9637());

    /**
     * The body is empty, so a call only forces class initialization, which builds the fields
     * above.
     */
    public static void register() {
    }
}

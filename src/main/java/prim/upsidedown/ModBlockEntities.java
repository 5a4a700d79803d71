/*
 * When the class initializes, registers FLOOR_GATE_ENTITY, a class_2591 for FloorGateBlockEntity
 * tied to ModBlocks.FLOOR_GATE, under "floorgate_entity" in class_7923.field_41181.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.blocks.FloorGateBlockEntity;

public class ModBlockEntities {
    public static final class_2591<FloorGateBlockEntity> FLOOR_GATE_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    new class_2960("prims-upside-down-mod", "floorgate_entity"),
                    FabricBlockEntityTypeBuilder.create(FloorGateBlockEntity::new, ModBlocks.FLOOR_GATE)
                            .build(null)
            );

    /**
     * Calling this initializes the class, which runs the registration above. Because that
     * registration reads ModBlocks.FLOOR_GATE, ModBlocks initializes first and the block exists
     * before its block entity type.
     */
    public static void register() {
        // This will force class loading and block entity registration
        System.out.println("Registered FloorGate BlockEntity!");
    }
}

/*
 * When the class initializes, registers DEMOGORGON in class_7923.field_41177 under "demogorgon".
 * It is built from DemogorgonEntity::new with class_1311.field_17715 and a size of 0.5 by 3.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.entity.DemogorgonEntity;

// Register the entities and attributes
public class ModEntities {
    public static final class_1299<DemogorgonEntity> DEMOGORGON =
            class_2378.method_10230(class_7923.field_41177,
                    new class_2960("prims-upside-down-mod", "demogorgon"),
                    class_1299.class_1300.method_5903(DemogorgonEntity::new, class_1311.field_17715)
                            .method_17687(0.5f, 3f) // width, height
                            .method_5905("demogorgon"));

    /**
     * Reading DEMOGORGON here initializes the class, so the type exists before the attributes from
     * DemogorgonEntity.method_26828() are attached to it.
     */
    public static void registerEntities() {
        // Register attributes for the Demogorgon entity
        FabricDefaultAttributeRegistry.register(DEMOGORGON, DemogorgonEntity.method_26828());
    }
}

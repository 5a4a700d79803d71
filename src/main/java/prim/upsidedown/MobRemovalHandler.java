/*
 * At the end of every server world tick, removes each class_1308 entity except DemogorgonEntity
 * from the world whose key equals the class_2960 built from "prims-upside-down-mod" and
 * "upsidedown". isUpsideDownDimension accepts only class_3218 worlds. removeAllMobs searches one
 * box that spans the world border and the full height.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import prim.upsidedown.entity.DemogorgonEntity;

public class MobRemovalHandler {
    private static final class_2960 UPSIDEDOWN_DIMENSION =
            new class_2960("prims-upside-down-mod", "upsidedown");

    public static void register() {
        // Register ticking logic
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (isUpsideDownDimension(world)) {
                removeAllMobs(world);
            }
        });
    }

    private static boolean isUpsideDownDimension(class_1937 world) {
        if (world instanceof class_3218 serverWorld) {
            return serverWorld.method_27983().method_29177().equals(UPSIDEDOWN_DIMENSION);
        }
        return false;
    }

    /**
     * Builds the box from the border's method_11976/method_11958 and method_11963/method_11977
     * values and the world's method_31607 to method_31600 heights. It then calls method_31472 on
     * each match. The predicate is tested per entity, so DemogorgonEntity instances stay.
     */
    private static void removeAllMobs(class_3218 world) {
        // Bounding box spanning the world border and the full build height
        class_238 worldBounds = new class_238(world.method_8621().method_11976(), world.method_31607(),
                world.method_8621().method_11958(), world.method_8621().method_11963(),
                world.method_31600(), world.method_8621().method_11977());

        // Get all mob entities in the box
        world.method_8390(class_1308.class, worldBounds, entity -> !(entity instanceof DemogorgonEntity)) // Exclude DemogorgonEntity and remove others
                .forEach(class_1297::method_31472);
    }
}

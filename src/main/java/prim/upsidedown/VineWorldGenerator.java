/*
 * Places vines in Upside Down chunks as they load. A chunk-load listener filters by dimension id,
 * then tries random spots in the chunk, placing a vine on air above a solid block until 10 are
 * placed or 100 attempts are used.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_3218;

public class VineWorldGenerator {

    public static void register() {
        // No record is kept of chunks already handled, so every load event for a chunk starts
        // another round of up to 10 vines.
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            if (world instanceof class_3218 serverWorld) {
                // Check if the world is the upside-down dimension
                if (serverWorld.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown")) {
                    generateVines(serverWorld, chunk); // Generate vines when a chunk is loaded
                }
            }
        });
    }
    private static void generateVines(class_3218 world, class_2791 chunk) {
        System.out.println("Generating vines in chunk: " + chunk.method_12004());
        int vinesPlaced = 0;
        int attempts = 0;

        while (vinesPlaced < 10 && attempts < 100) {
            attempts++;

            // Pick a random height within the world's vertical range
            int minHeight = world.method_31607();
            int maxHeight = world.method_31600();
            class_2338 pos = chunk.method_12004().method_8323().method_10069(
                    world.method_8409().method_43048(16),
                    minHeight + world.method_8409().method_43048(maxHeight - minHeight),
                    world.method_8409().method_43048(16)
            );

            System.out.println("Attempting to place vine at: " + pos);

            // Check if the space is air and the block below is solid
            boolean isAir = world.method_22347(pos);
            System.out.println("The block at: " + pos + "is air? " + isAir);
            if (isAir && world.method_8320(pos.method_10074()).method_26225()) {
                world.method_8652(pos, class_2246.field_10597.method_9564(), 3);
                System.out.println("Vine placed at: " + pos);
                vinesPlaced++;
            }
        }

        System.out.println("Finished generating vines. Vines placed: " + vinesPlaced);
    }
}

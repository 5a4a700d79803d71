package prim.upsidedown;

import static prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Turns listed light-emitting blocks into air around each player in the Upside Down. Removed
 * blocks are never put back.
 */
public class UpsideDownLightSuppressor {

    public static void suppressLights(class_1937 world) {
        // Only suppress lights in the Upside Down dimension
        if (world.method_27983().equals(UPSIDE_DOWN_DIMENSION_KEY)) {
            world.method_18456().forEach(player -> {
                // A box grown by 200 on each side is about 401 x 402 x 401, roughly 64 million
                // positions per player per tick. Nearby players rescan shared blocks.
                class_2338.method_29715(player.method_5829().method_1014(200.0D)).forEach(pos -> {
                    class_2680 blockState = world.method_8320(pos);

                    // Check if the block is in the list of light-emitting blocks
                    if (LightEmittingBlocks.getLightEmittingBlocks().contains(blockState.method_26204())) {
                        System.out.println(LightEmittingBlocks.getLightEmittingBlocks());
                        System.out.println("Replacing light-emitting block at: " + pos + " | Block: " + blockState.method_26204());

                        // Replace the light-emitting block with air
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    }
                });
            });
        }
    }
}

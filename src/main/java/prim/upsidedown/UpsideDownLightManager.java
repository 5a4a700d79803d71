package prim.upsidedown;

import static prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3193;
import net.minecraft.class_3218;
import net.minecraft.class_3898;

import prim.upsidedown.mixin.ThreadedAnvilChunkStorageAccessor;

/**
 * Re-applies every light-emitting block state in the Upside Down so that its lighting is
 * recomputed.
 */
public class UpsideDownLightManager {

    public static void updateLuminance(class_3218 world) {
        // Ensure we only update lighting in the Upside Down dimension
        if (!world.method_27983().equals(UPSIDE_DOWN_DIMENSION_KEY)) {
            return;
        }

        // Iterate over all chunks loaded in the world
        class_3898 chunkStorage = world.method_14178().field_17254;
        ThreadedAnvilChunkStorageAccessor accessor = (ThreadedAnvilChunkStorageAccessor) chunkStorage;
        // Chunk holders are reached through a mixin accessor. Holders that return no chunk are
        // skipped.
        Iterable<class_3193> chunkHolders = accessor.invokeEntryIterator();
        for (class_3193 chunkHolder : chunkHolders) {
            class_2818 chunk = chunkHolder.method_16144();
            if (chunk != null) {
                // Iterate over all blocks in the chunk
                class_2338 chunkStart = chunk.method_12004().method_8323().method_10069(0, world.method_31607(), 0);
                // Spans the chunk's 16x16 footprint over the vertical range, from the bottom. Every
                // position is read, so the cost per chunk is 256 times the height.
                class_2338 chunkEnd = chunk.method_12004().method_8323().method_10069(15, world.method_31600() - 1, 15);

                class_2338.method_20437(chunkStart, chunkEnd).forEach(pos -> {
                    class_2680 blockState = world.method_8320(pos);
                    if (blockState.method_26213() > 0) {
                        // This block has light; mark it for re-lighting. Setting the same state
                        // changes nothing, so the light engine is asked to check the block.
                        world.method_8652(pos, blockState, 3);
                        world.method_22336().method_15513(pos);
                        // Prints once per lit block, which can mean thousands of lines per chunk.
                        System.out.println("Processed block: " + pos);
                    }
                });
                System.out.println("Processed chunk: " + chunk.method_12004());
            }
        }
    }
}

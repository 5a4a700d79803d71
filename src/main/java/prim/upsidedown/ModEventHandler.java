/*
 * Registers listeners for server chunk loads and server world loads; the world-load listener
 * prints method_27983() of each class_3218 world as it loads.
 */
package prim.upsidedown;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1923;
import net.minecraft.class_3218;

public class ModEventHandler {
    private static final Set<class_1923> processedChunks = new HashSet<>();

    /**
     * Each call adds new listeners, so calling this twice prints every world load twice.
     */
    public static void registerBlockEvents() {
        // Register an event for when chunks are loaded
        ServerChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            if (world instanceof class_3218) {
            }
        });

        // Handle events when the server world is loaded
        ServerWorldEvents.LOAD.register((server, world) -> {
            if (world instanceof class_3218) {
                System.out.println("Server world loaded: " + world.method_27983());
            }
        });
    }
}

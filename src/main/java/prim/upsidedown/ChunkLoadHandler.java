package prim.upsidedown;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Sends each player in the upside-down dimension the coordinates of chunks near the origin once
 * those chunks are loaded.
 */
public class ChunkLoadHandler {

    // Set to keep track of already processed chunk positions
    private static final Set<class_1923> processedChunks = new HashSet<>();

    public static void register() {
        // End-of-tick event for the world
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world instanceof class_3218) {
                // Check if we're in the upside-down dimension
                if (isUpsideDownDimension(world)) {
                    trackAndNotifyChunks(world);
                }
            }
        });
    }

    // Tracks the loaded chunks within 16 chunks of the world origin
    private static void trackAndNotifyChunks(class_3218 world) {
        // Scans a fixed 33 by 33 square of chunk coordinates, -16 through 16, so 1089 positions
        // are checked on each tick.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                class_1923 chunkPos = new class_1923(x, z);

                // Check if this chunk is loaded and hasn't been processed yet
                if (!processedChunks.contains(chunkPos)) {
                    if (world.method_14178().method_12123(chunkPos.field_9181, chunkPos.field_9180)) {
                        // Chunk is loaded, add it to processed chunks
                        processedChunks.add(chunkPos);
                        // Notify the players in this world about the loaded chunk
                        notifyClientsOfChunkLoad(world, chunkPos);
                    }
                } else if (!world.method_14178().method_12123(chunkPos.field_9181, chunkPos.field_9180)) {
                    // Forgotten once unloaded, so its next load, here or in another world, is
                    // announced again.
                    processedChunks.remove(chunkPos);
                }
            }
        }
    }

    private static void notifyClientsOfChunkLoad(class_3218 world, class_1923 chunkPos) {
        for (class_1657 player : world.method_18456()) {
            if (player instanceof class_3222 serverPlayer) {
                // Only send the message if the player is in the same world as the loaded chunk
                if (serverPlayer.method_37908() == world) {
                    // Send chunk load notification to the player
                    class_2540 buf = PacketByteBufs.create();
                    // The write order is x, then z. The receiver must read two ints in that same
                    // order.
                    buf.writeInt(chunkPos.field_9181);
                    buf.writeInt(chunkPos.field_9180);

                    // Send a packet with the chunk load action to the client
                    ServerPlayNetworking.send(serverPlayer, NetworkPackets.CHUNK_LOAD_PACKET, buf);
                }
            }
        }
    }

    private static boolean isUpsideDownDimension(class_3218 world) {
        class_2960 upsideDownIdentifier = new class_2960("prims-upside-down-mod", "upsidedown");

        // Check if the world's dimension matches the "upsidedown" dimension
        return world.method_27983().method_29177().toString().equals(upsideDownIdentifier.toString());
    }
}

/*
 * Sends an empty RED_FLASH_PACKET to each nearby player when a class_1538 entity is loaded into a
 * world. ENTITY_LOAD passes every loaded entity and the instanceof check picks out class_1538.
 * handleLightningStrike then goes on only for class_3218 worlds whose field_9236 is false.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3218;

public class LightningStrikeListener {
    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1538 lightning) {
                handleLightningStrike(lightning);
            }
        });
    }

    private static void handleLightningStrike(class_1538 lightning) {
        // Proceeds only when field_9236 is false and the world is a class_3218.
        if (!lightning.method_37908().field_9236 && lightning.method_37908() instanceof class_3218 world) {
            sendRedFlashPacket(world, lightning.method_24515(), 100.0);
        }
    }

    private static void sendRedFlashPacket(class_3218 world, class_2338 pos, double radius) {
        // The bound is squared: with radius 100.0, a player passes when method_5649 at the
        // strike's block coordinates is at most 10000.0.
        world.method_18766(player -> player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= radius * radius)
                .forEach(player -> {
                    // Send the red flash packet
                    class_2540 buf = PacketByteBufs.empty();
                    // PacketByteBufs.empty() carries no payload, so the packet id is the whole
                    // message.
                    ServerPlayNetworking.send(player, MyModPackets.RED_FLASH_PACKET, buf);
                });
    }
}

/*
 * Adds the /resetvines command, which any source may run since no requirement is set. It accepts
 * only a player standing in the Upside Down and sends that player's client an empty
 * RESET_VINES_PACKET, which the client answers by dropping its vine cache.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class VineResetCommand {

    public static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("resetvines")
                    .executes(context -> resetVinesCommand(context.getSource())));
        });
    }

    /**
     * Returns 0, with an error message, for a non-player or for a player outside the Upside Down.
     * Any exception is reported as an error and printed, and control then falls through to return
     * 1.
     */
    private static int resetVinesCommand(class_2168 source) {
        try {
            // Retrieve the player who ran the command
            class_3222 player = source.method_44023();
            if (player == null) {
                source.method_9213(class_2561.method_30163("Command must be run by a player."));
                return 0;
            }

            // Check if the player is in the "Upside Down" dimension
            class_1937 world = player.method_37908();
            if (!isUpsideDownDimension(world)) {
                source.method_9213(class_2561.method_30163("You are not in the Upside Down dimension."));
                return 0;
            }

            // Send a request to the player's client to reset vines
            ServerPlayNetworking.send(player, NetworkPackets.RESET_VINES_PACKET, PacketByteBufs.create());
            source.method_9226(() -> class_2561.method_30163("Requested vine reset on the client."), true);
        } catch (Exception e) {
            source.method_9213(class_2561.method_30163("An error occurred while resetting vines: " + e.getMessage()));
            e.printStackTrace();
        }

        return 1;
    }

    private static boolean isUpsideDownDimension(class_1937 world) {
        // Compares the full identifier text, which must equal MOD_ID followed by :upsidedown.
        return world.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown");
    }
}

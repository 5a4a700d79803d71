package prim.upsidedown;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_3222;

public class PlayerDamageCallback {
    private static final HashMap<UUID, Integer> playerDamageTracker = new HashMap<>();

    public static void register() {
        // Listen to the end of the server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID playerUUID = player.method_5667();

                // Check if the player is being damaged
                if (player.field_6235 > 0) {  // on screen red entity hurt flash
                    // A default of -1 makes a player's first hurt tick always differ, so that tick
                    // gets a roll.
                    int lastDamageTick = playerDamageTracker.getOrDefault(playerUUID, -1);

                    // A player gets at most one roll for each hurt, known by the age it began at.
                    int hurtStartTick = player.field_6012 - (player.field_6254 - player.field_6235);
                    if (lastDamageTick != hurtStartTick) {
                        playerDamageTracker.put(playerUUID, hurtStartTick);

                        // 0.1% chance to apply the "Bleeding" effect
                        Random random = new Random();
                        // The chance is 0.001 per roll, about one in a thousand. The 6000 ticks
                        // last five minutes at 20 ticks per second.
                        if (random.nextDouble() < 0.001) {
                            if (!player.method_6059(ModEffects.BLEEDING)) {
                                player.method_6092(new class_1293(ModEffects.BLEEDING, 6000)); // 5-minute effect
                            }
                            System.out.println("Bleeding effect applied to player: " + player.method_5477().getString());
                        }
                    }
                }
            }
        });
    }
}

package prim.upsidedown;

import static prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

import prim.upsidedown.entity.ai.goal.BleedingKidnapGoal;

/**
 * At the end of every world tick, runs the kidnap goal in every world except the Upside Down. It
 * only runs at night, and only once the marker file exists.
 */
public class ServerWorldTickCallback {

    private static final String INIT_MARKER_FILE = "UpsidedownInitCheck";

    public static void register() {
        // Register the World Tick Event instead of Server Tick Event
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world instanceof class_3218) {
                // The Upside Down counts as initialized only when this file exists in the server's
                // save path. The file is checked on every tick.
                Path markerFilePath = world.method_8503().method_27050(class_5218.field_24188).resolve(INIT_MARKER_FILE);
                // A new goal is built on every tick for every world, before the early returns.
                // Nothing in it survives from one tick to the next.
                BleedingKidnapGoal kidnapGoal = new BleedingKidnapGoal(world); // Create the goal for this world
                if(world.method_27983().equals(UPSIDE_DOWN_DIMENSION_KEY)){
                    return;
                }

                // First, check if it's daytime and skip any kidnapping logic
                if (world.method_8530()) {
                    // This message and the one below print once per world per tick while their
                    // condition holds.
                    System.out.println("It's daytime! Passing!");
                    // Skip the kidnapping logic during the day
                    return;
                }

                // If the marker file doesn't exist, skip the kidnapping logic
                if (!Files.exists(markerFilePath)) {
                    System.out.println("The Upside Down has not been initialized!");
                    return;  // Skip logic if the marker file does not exist
                }


                // If the marker file exists, run the kidnap goal
                kidnapGoal.tick();
            }
        });
    }
}

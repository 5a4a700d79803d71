package prim.upsidedown.blocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3419;

import prim.upsidedown.LoopingSoundInstance;
import prim.upsidedown.PrimsUpsideDownMod;

@Environment(EnvType.CLIENT)
public class GateBlockClientHandler {

    /**
     * Only one loop is tracked at a time for all gates; starting a new one replaces the reference.
     */
    private static LoopingSoundInstance currentLoopingSound;

    /**
     * Plays the loop while the player's block position equals pos and stops it otherwise. Nothing
     * changes between calls. The +0.5 offsets put the sound at the block's center.
     */
    public static void handleCollisionSound(class_2338 pos) {
        System.out.println("Oh lawd she steppin");
        class_310 client = class_310.method_1551(); // Access Minecraft's main instance
        class_1144 soundManager = client.method_1483(); // Sound manager instance

        // Ensure both the world and player are available
        if (client.field_1687 == null || client.field_1724 == null) {
            return; // No world or player, exit early
        }

        // Check if the player is in the block's position
        if (client.field_1724.method_24515().equals(pos)) {
            // Check if a sound is already playing and still active
            if (currentLoopingSound == null || !soundManager.method_4877(currentLoopingSound)) {
                // Start a new looping sound
                currentLoopingSound = new LoopingSoundInstance(
                        PrimsUpsideDownMod.GATE_LOOP_SOUND,
                        class_3419.field_15245,
                        1.0f,
                        1.0f,
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5
                );
                soundManager.method_4873(currentLoopingSound);
            }
        } else {
            // Player left the block; stop the looping sound
            if (currentLoopingSound != null) {
                // Stops whichever loop is tracked, even one started for a different gate position.
                soundManager.method_4870(currentLoopingSound);
                currentLoopingSound = null; // Reset the reference
            }
        }
    }
}

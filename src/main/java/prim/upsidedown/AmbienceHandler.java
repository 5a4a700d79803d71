/*
 * Starts the UPSIDE_DOWN_AMBIENCE sound once each time the client enters the world whose
 * method_27983().method_29177() equals the class_2960 built from "prims-upside-down-mod" and
 * "upsidedown". The end-of-tick check runs on every client tick, and isPlaying keeps it from
 * restarting the sound on each one.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class AmbienceHandler {
    private static boolean isPlaying = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 != null && client.field_1687.method_27983().method_29177()
                    .equals(new class_2960("prims-upside-down-mod", "upsidedown"))) {
                if (!isPlaying) {
                    class_310.method_1551().method_1483().method_4873(
                            class_1109.method_25466(PrimsUpsideDownMod.UPSIDE_DOWN_AMBIENCE)
                    );
                    isPlaying = true;
                }
            } else {
                // Clearing the flag whenever the client is in another world, or in none, lets the
                // sound start again on the next return.
                isPlaying = false;
            }
        });
    }
}

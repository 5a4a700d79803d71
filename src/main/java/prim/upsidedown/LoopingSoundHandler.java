/*
 * Starts a LoopingSoundInstance of UPSIDE_DOWN_AMBIENCE when the client is in the world matching
 * the class_2960 built from "prims-upside-down-mod" and "upsidedown", and stops it with
 * method_4870 after the client leaves. Each playLoopingSound call checks only once, so it has to
 * be called repeatedly. isPlaying together with the kept loopingSound pairs each start with one
 * stop.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class LoopingSoundHandler {
    private static LoopingSoundInstance loopingSound;
    private static boolean isPlaying = false;

    public static void playLoopingSound() {
        class_310 client = class_310.method_1551();
        class_1144 soundManager = client.method_1483();

        // Check if player is in the upsidedown dimension and start or stop the sound
        if (client.field_1687 != null && client.field_1687.method_27983().method_29177().equals(new class_2960("prims-upside-down-mod", "upsidedown"))) {
            if (!isPlaying) {
                // The instance gets the coordinates of client.field_1724 at the moment it starts.
                loopingSound = new LoopingSoundInstance(PrimsUpsideDownMod.UPSIDE_DOWN_AMBIENCE, class_3419.field_15256, 1.0f, 1.0f, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
                soundManager.method_4873(loopingSound);
                isPlaying = true;
            }
        } else if (isPlaying) {
            if (loopingSound != null) {
                soundManager.method_4870(loopingSound);
            }
            isPlaying = false;
        }
    }
}

/*
 * Builds BLEEDING when the class loads; registerEffects then puts that same instance into
 * class_7923.field_41174 under "bleeding".
 */
package prim.upsidedown;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import prim.upsidedown.effect.BleedingEffect;

public class ModEffects {
    public static final class_1291 BLEEDING = new BleedingEffect();

    public static void registerEffects() {
        class_2378.method_10230(class_7923.field_41174, new class_2960("prims-upside-down-mod", "bleeding"), BLEEDING);
    }

}

/*
 * Holds one shared dimension key, built by method_29179 from field_41223 and the id
 * prims-upside-down-mod:upsidedown; the goal classes compare world keys to it and pass it to
 * method_3847.
 */
package prim.upsidedown.dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class upsidedown {
    public static final class_5321<class_1937> UPSIDE_DOWN_DIMENSION_KEY = class_5321.method_29179(class_7924.field_41223, new class_2960("prims-upside-down-mod", "upsidedown"));
}

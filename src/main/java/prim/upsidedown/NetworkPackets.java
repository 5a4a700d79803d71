/*
 * Holds the class_2960 ids "reset_vines" and "chunk_load". register() has an empty body and only
 * initializes the class.
 */
package prim.upsidedown;

import net.minecraft.class_2960;

public class NetworkPackets {

    public static final class_2960 RESET_VINES_PACKET = new class_2960("prims-upside-down-mod", "reset_vines");

    public static final class_2960 CHUNK_LOAD_PACKET = new class_2960("prims-upside-down-mod", "chunk_load");

    public static void register() {
    }
}

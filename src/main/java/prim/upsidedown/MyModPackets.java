package prim.upsidedown;

import net.minecraft.class_2960;

/**
 * Holds only the identifier. The receiving side must use the same one.
 */
public class MyModPackets {

    // Define the identifiers for custom packets
    public static final class_2960 RED_FLASH_PACKET = new class_2960("prims-upside-down-mod", "red_flash");

    public static void registerPackets() {
    }
}

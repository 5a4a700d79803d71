// Stand-in for the host (Fabric).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;

public final class PacketByteBufs {
    public static class_2540 create() {
        return new class_2540();
    }

    public static class_2540 empty() {
        // A new writable buffer each call; Fabric returns one shared empty buffer.
        return new class_2540();
    }
}

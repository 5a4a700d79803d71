// Stand-in for the host (Fabric).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    /** Hands the packet to the player's connection, which delivers it to that player's client. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        player.field_13987.sendPacket(channel, buf);
    }
}

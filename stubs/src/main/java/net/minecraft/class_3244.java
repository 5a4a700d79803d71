// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** ServerPlayNetworkHandler: the player's connection; it keeps what was sent and hands it to the client. */
public class class_3244 {
    public final List<Sent> sent = new ArrayList<>();
    /** The client at the other end, if one is attached. */
    public BiConsumer<class_2960, class_2540> client;
    public class_2561 disconnectReason;

    public void sendPacket(class_2960 channel, class_2540 buf) {
        sent.add(new Sent(channel, buf.copy()));
        if (client != null) client.accept(channel, buf.copy());
    }

    public void method_14367(class_2561 reason) { this.disconnectReason = reason; }

    public void method_14372() {
    }

    public record Sent(class_2960 channel, class_2540 payload) {
    }
}

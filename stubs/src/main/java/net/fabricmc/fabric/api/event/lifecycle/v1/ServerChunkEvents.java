// Stand-in for the host (Fabric).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2818;
import net.minecraft.class_1937;

public final class ServerChunkEvents {
    public static final Event<Load> CHUNK_LOAD = new Event<>(listeners -> (world, chunk) -> listeners.forEach(l -> l.onChunkLoad(world, chunk)));

    @FunctionalInterface
    public interface Load {
        /**
         * Fabric types this world as class_3218, not class_1937.
         */
        void onChunkLoad(class_1937 world, class_2818 chunk);
    }
}

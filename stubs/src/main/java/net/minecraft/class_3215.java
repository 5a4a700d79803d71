// Stand-in for the host (Minecraft).
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;

/** ServerChunkManager: loads the chunks around each player, firing CHUNK_LOAD once for each. */
public class class_3215 {
    /**
     * This distance is fixed, unlike the game's view distance, which comes from its settings.
     */
    private static final int VIEW_DISTANCE = 10;
    public final class_3898 field_17254 = new class_3898();
    private final class_3218 world;

    class_3215(class_3218 world) {
        this.world = world;
    }

    public boolean method_12123(int x, int z) {
        return field_17254.holders.containsKey(new class_1923(x, z));
    }

    /**
     * Chunks appear at once, with no generation stages, unlike the game.
     */
    void tick() {
        for (class_3222 player : world.method_18456()) {
            class_1923 center = new class_1923(player.method_24515());
            for (int dx = -VIEW_DISTANCE; dx <= VIEW_DISTANCE; dx++) {
                for (int dz = -VIEW_DISTANCE; dz <= VIEW_DISTANCE; dz++) {
                    class_1923 pos = new class_1923(center.field_9181 + dx, center.field_9180 + dz);
                    if (!field_17254.holders.containsKey(pos)) {
                        class_2818 chunk = new class_2818(world, pos);
                        field_17254.holders.put(pos, new class_3193(chunk));
                        ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
                    }
                }
            }
        }
    }
}

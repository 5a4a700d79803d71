// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/** ServerWorld. */
public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215(this);

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_1937.Storage storage) {
        super(server, key, false, storage);
    }

    public class_1937.Storage storage() { return storage; }

    public class_3215 method_14178() { return chunkManager; }

    @Override
    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return method_18456().stream().filter(predicate).toList();
    }

    /** Adds the entity and fires ENTITY_LOAD. */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** A player arriving from another world joins this one's players. */
    public void addPlayer(class_3222 player) {
        super.method_8649(player);
    }

    /**
     * This returns count, unlike the game, which sends a packet to each nearby player and returns
     * how many players got it.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(new class_1937.Particle(particle, x, y, z));
        return count;
    }

    /** The server world's hook for a changed block. */
    @Override
    public void method_19282(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    /** The world's tick, which the server's tick calls. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tick();
        chunkManager.tick();
    }

    @Override
    public String toString() { return "ServerLevel[" + method_27983().method_29177() + "]"; }
}

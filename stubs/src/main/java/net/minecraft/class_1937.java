// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.MinecraftServer;

/** World: block states (air where nothing was set), block entities, entities, time and scheduled ticks. */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    protected final MinecraftServer server;
    protected final Storage storage;
    protected final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final class_5819 random = class_5819.method_43047();
    private final class_2784 border = new class_2784();
    private final class_8109 damageSources = new class_8109();
    private final class_3568 lightingProvider = new class_3568();
    private long time;
    private long timeOfDay;
    /** What was played and spawned here, in order, for whoever wants to read it. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient, Storage storage) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
        this.storage = storage;
    }

    public class_5321<class_1937> method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public boolean method_8608() { return field_9236; }
    @Override public int method_31607() { return storage.minY; }
    @Override public int method_31605() { return storage.height; }
    @Override public class_5819 method_8409() { return random; }
    public class_2784 method_8621() { return border; }
    public class_8109 method_48963() { return damageSources; }
    public class_3568 method_22336() { return lightingProvider; }
    public class_1928 method_8450() { return server.method_3767(); }
    public long method_8510() { return time; }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /** Day while the sun is up: the night runs from 13000 to 23000 of each 24000-tick day. */
    public boolean method_8530() {
        // This stub judges day from the time of day alone; Minecraft's World.isDay is false in
        // dimensions with fixed time and otherwise checks the ambient darkness it computes each
        // tick.
        long t = Math.floorMod(timeOfDay, 24000L);
        return t < 13000 || t >= 23000;
    }

    public boolean method_8311(class_2338 pos) {
        for (int y = pos.method_10264() + 1; y < method_31600(); y++) {
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26225()) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> registryKey) {
        return id -> Optional.ofNullable((T) class_7923.field_41175.method_10223(id));
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = storage.states.get(pos.method_10063());
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        return storage.blockEntities.get(pos.method_10063());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Sets the state; a block with an entity gets a new one, made by the block, when the block changes. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored here, and nothing is notified of the change; in Minecraft, flag
        // bit 1 updates neighbours and bit 2 sends the change to clients.
        if (pos.method_10264() < method_31607() || pos.method_10264() >= method_31600()) return false;
        long key = pos.method_10063();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) storage.states.remove(key);
        else storage.states.put(key, state);
        method_19282(pos, old, state);
        if (old.method_26204() != state.method_26204()) {
            storage.blockEntities.remove(key);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos.method_10062(), state);
                if (blockEntity != null) {
                    blockEntity.method_31662(this);
                    storage.blockEntities.put(key, blockEntity);
                }
            }
        }
        return true;
    }

    /** Called when a set state changes what stands at the position. */
    public void method_19282(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always puts air here and ignores the move flag; Minecraft replaces the block with the
        // block state of the fluid that stands at the position, so water stays.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Does nothing in this stub; Minecraft notifies the six neighbouring blocks.
     */
    public void method_8408(class_2338 pos, class_2248 block) {
    }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay));
    }

    /**
     * Both game-event methods do nothing here; Minecraft hands the event to the listeners near the
     * position.
     */
    public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
    }

    /** Steps along the line and stops at the first block with a shape. */
    public class_3965 method_17742(class_3959 context) {
        // Samples points 0.05 apart and only asks whether each block's shape is non-empty, so a
        // ray can miss a thin corner. Minecraft walks every block the ray crosses and intersects
        // the shape itself.
        class_243 delta = context.end.method_1020(context.start);
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() / 0.05));
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(context.start.method_1019(delta.method_1021((double) i / steps)));
            if (!method_8320(pos).method_26218(this, pos).method_1110()) return new class_3965(pos, false);
        }
        return new class_3965(class_2338.method_49638(context.end), true);
    }

    // Entities

    public boolean method_8649(class_1297 entity) {
        entity.method_51502(this);
        entities.add(entity);
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : List.copyOf(entities)) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> method_8335(@Nullable class_1297 except, class_238 box) {
        return method_8390(class_1297.class, box, e -> e != except);
    }

    @Nullable
    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    @Nullable
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18456().stream()
                .filter(p -> !p.method_7325() && (maxDistance < 0 || p.method_5858(entity) < maxDistance * maxDistance))
                .min(Comparator.comparingDouble(p -> p.method_5858(entity))).orElse(null);
    }

    @Nullable
    public class_1657 method_18462(class_4051 predicate, class_1309 entity) {
        return method_18456().stream().filter(p -> predicate.method_18419(entity, p))
                .min(Comparator.comparingDouble(p -> p.method_5858(entity))).orElse(null);
    }

    // Sounds and particles

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (field_9236) sounds.add(new PlayedSound(sound, x, y, z));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(particle, x, y, z));
    }

    // Ticking

    /** One tick: time, due block ticks, then every entity, then the blocks each entity stands in. */
    public void tick() {
        time++;
        timeOfDay++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.time <= time) {
                due.add(tick);
                it.remove();
            }
        }
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_27852(tick.block)) tick.block.method_9588(state, (class_3218) this, tick.pos, random);
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_37908() != this || entity.method_31481()) continue;
            entity.method_5773();
            touchBlocks(entity);
        }
        entities.removeIf(class_1297::method_31481);
    }

    private void touchBlocks(class_1297 entity) {
        class_238 box = entity.method_5829();
        class_2338 min = class_2338.method_49638(new class_243(box.field_1323 + 1.0E-7, box.field_1322 + 1.0E-7, box.field_1321 + 1.0E-7));
        class_2338 max = class_2338.method_49638(new class_243(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7));
        for (class_2338 pos : class_2338.method_20437(min, max)) {
            if (entity.method_37908() != this || entity.method_31481()) return;
            class_2680 state = method_8320(pos);
            if (!state.method_26215()) state.method_26204().method_9548(state, this, pos.method_10062(), entity);
        }
    }

    /** The block states and block entities of a dimension, shared by its server and client worlds. */
    public static class Storage {
        final Map<Long, class_2680> states = new HashMap<>();
        final Map<Long, class_2586> blockEntities = new HashMap<>();
        final int minY;
        final int height;
        /** The "effects" of the dimension's type. */
        public class_2960 effects = new class_2960("overworld");

        public Storage(int minY, int height) {
            this.minY = minY;
            this.height = height;
        }
    }

    private record ScheduledTick(class_2338 pos, class_2248 block, long time) {
    }

    public record PlayedSound(class_3414 sound, double x, double y, double z) {
    }

    public record Particle(class_2394 type, double x, double y, double z) {
    }
}

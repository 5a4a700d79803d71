// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.MinecraftServer;

/** Entity: position, rotation, velocity, age, fire and tracked data in a world. */
public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private int fireTicks;
    private boolean removed;
    private boolean silent;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public double field_6014;
    public double field_6036;
    public double field_5969;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    protected void method_5693() {
    }

    public void method_5674(class_2940<?> data) {
    }

    public class_1299<?> method_5864() { return type; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public void method_51502(class_1937 world) { this.world = world; }
    @Nullable public MinecraftServer method_5682() { return world.method_8503(); }
    public class_2945 method_5841() { return field_6011; }
    public class_5819 random() { return field_5974; }

    /**
     * Gives the registry path as literal text, or the class name when the type is unregistered;
     * the host gives a custom or translated name.
     */
    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43470(id == null ? getClass().getSimpleName() : id.method_12832());
    }

    // Position and rotation

    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public int method_31477() { return method_24515().method_10263(); }
    public int method_31479() { return method_24515().method_10260(); }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_17681() { return type.method_18386().width(); }
    public float method_17682() { return type.method_18386().height(); }
    public class_4050 method_18376() { return class_4050.field_18076; }

    public void method_5814(double x, double y, double z) { this.pos = new class_243(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
    }

    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }

    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half, pos.field_1352 + half, pos.field_1351 + method_17682(), pos.field_1350 + half);
    }

    protected float method_18394(class_4050 pose, class_4048 dimensions) { return dimensions.height() * 0.85F; }
    public float method_5751() { return method_18394(method_18376(), type.method_18386()); }
    public double method_23320() { return pos.field_1351 + method_5751(); }
    public double method_23323(double heightScale) { return pos.field_1351 + method_17682() * heightScale; }
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }
    public class_243 method_5836(float tickDelta) { return method_33571(); }

    /** The direction of the given pitch and yaw, as the host computes it. */
    protected final class_243 method_5631(float pitch, float yaw) {
        // Works in doubles with Math.sin and Math.cos; the host uses floats and its sine table, so
        // results can differ slightly.
        double f = pitch * (Math.PI / 180.0);
        double g = -yaw * (Math.PI / 180.0);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /**
     * tickDelta is ignored here and in method_5836; the host interpolates between the last and
     * current rotation and position.
     */
    public class_243 method_5828(float tickDelta) { return method_5631(pitch, yaw); }
    public final class_243 method_5720() { return method_5828(1.0F); }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.method_23317(), other.method_23318(), other.method_23321()); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    // Motion

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    /** Moves by the velocity, which then slows as on ground; tiny parts become 0. */
    protected void moveByVelocity() {
        pos = pos.method_1019(velocity);
        class_243 slowed = velocity.method_1021(0.546);
        velocity = new class_243(Math.abs(slowed.field_1352) < 0.003 ? 0 : slowed.field_1352,
                Math.abs(slowed.field_1351) < 0.003 ? 0 : slowed.field_1351, Math.abs(slowed.field_1350) < 0.003 ? 0 : slowed.field_1350);
    }

    /** Moves to the position if it is inside the world's height; as the host's teleport does. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        // Only the height range is checked; the host also moves down to solid ground and refuses a
        // spot that is blocked or holds fluid.
        if (y < world.method_31607() || y >= world.method_31600()) return false;
        method_5814(x, y, z);
        velocity = class_243.field_1353;
        return true;
    }

    /** Moves this entity to another world, at its position; returns the entity there. */
    @Nullable
    public class_1297 method_5731(class_3218 destination) {
        // The same object moves and is returned; the host spawns a copy in the destination,
        // removes this one and returns the copy.
        if (world instanceof class_3218 current && current != destination) {
            current.removeEntity(this);
            destination.method_8649(this);
        }
        return this;
    }

    // State

    public void method_5773() {
        // Unlike the host's entity tick, this one also moves the entity by its velocity.
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        moveByVelocity();
    }

    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    /** Full brightness where the sky is seen by day, darkness elsewhere. */
    public float method_5718() {
        class_2338 eyes = class_2338.method_49638(method_33571());
        return world.method_8530() && world.method_8311(eyes) ? 1.0F : 0.0F;
    }

    public boolean method_5809() { return fireTicks > 0; }
    public boolean method_5701() { return silent; }
    public boolean method_7325() { return false; }
    public boolean method_5765() { return false; }
    public boolean method_5821(class_1297 passenger) { return false; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public class_3419 method_5634() { return class_3419.field_15254; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent) world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), volume, pitch);
    }

    @Nullable
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
        world.method_8649(item);
        return item;
    }

    public void method_31471(class_2604 packet) {
        method_5808(packet.x(), packet.y(), packet.z(), packet.yaw(), packet.pitch());
    }

    // NBT

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /** Writes the entity, its custom data included. */
    public class_2487 method_5647(class_2487 nbt) {
        // The host writes the UUID as an int array and Fire as a short, besides position and
        // motion; this stub writes a string and an int.
        nbt.method_10582("UUID", uuid.toString());
        nbt.method_10569("Fire", fireTicks);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        fireTicks = nbt.method_10550("Fire");
        method_5749(nbt);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", x=" + String.format("%.2f", method_23317())
                + ", y=" + String.format("%.2f", method_23318()) + ", z=" + String.format("%.2f", method_23321()) + "]";
    }
}

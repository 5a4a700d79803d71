// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    /** The chat messages sent to this player, in order. */
    public final List<class_2561> messages = new ArrayList<>();
    private final MinecraftServer server;
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() { return server; }
    public int permissionLevel() { return permissionLevel; }
    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    /** Moves the player to the world and position; it leaves the old world's players and joins the new one's. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_1937 old = method_37908();
        if (old != world) {
            old.removeEntity(this);
            world.addPlayer(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }

    @Override
    public class_1297 method_5731(class_3218 destination) {
        method_14251(destination, method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
        return this;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;

/** The integrated server: its save folder, worlds, players, game rules and commands; it ticks on the caller's thread. */
public class MinecraftServer implements Executor {
    private final Path saveFolder;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_1928 gameRules = new class_1928();
    private final class_2170 commandManager = new class_2170();
    private int ticks;

    public MinecraftServer(Path saveFolder) {
        this.saveFolder = saveFolder;
    }

    public Path method_27050(class_5218 path) { return saveFolder.resolve(path.method_27423()); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3324 method_3760() { return playerManager; }
    public class_1928 method_3767() { return gameRules; }
    public class_2170 method_3734() { return commandManager; }

    /** Adds a world of this dimension and fires the world-load event. */
    public class_3218 addWorld(class_5321<class_1937> key, int minY, int height) {
        class_3218 world = new class_3218(this, key, new class_1937.Storage(minY, height));
        worlds.put(key, world);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(this, world);
        return world;
    }

    /** Fires the command registration event once every world is there. */
    public void registerCommands() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new net.minecraft.class_7157() { }, class_2170.class_5364.field_25421);
    }

    /** Joins a player in the world. */
    public class_3222 join(String name, class_3218 world, int permissionLevel) {
        class_3222 player = new class_3222(this, world, name);
        player.setPermissionLevel(permissionLevel);
        world.addPlayer(player);
        playerManager.method_14571().add(player);
        return player;
    }

    /** One tick: each world, then its END_WORLD_TICK, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        for (class_3218 world : List.copyOf(worlds.values())) {
            world.method_18765(() -> true);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs the task on the server thread, which here is the caller's. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

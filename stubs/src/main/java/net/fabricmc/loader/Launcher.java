// Stand-in for the host: what the Fabric loader and an integrated server do to start the mod.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Reads fabric.mod.json from the classpath and runs the entrypoints (once a process, as the loader
 * does), then starts a server with the overworld and every dimension in data/, joins one operator
 * player and gives the client that player's world. Usage: Launcher saveFolder, with one command a
 * line on standard input; twenty ticks follow each line.
 */
public final class Launcher {
    private static boolean modsInitialized;
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client = class_310.method_1551();
    /** Feedback and errors of the commands run, in order. */
    public final List<String> feedback = new ArrayList<>();
    private int messagesPrinted;
    private int packetsPrinted;

    private Launcher(Path saveFolder) throws IOException {
        initializeMods();
        server = new MinecraftServer(saveFolder);
        class_3218 overworld = server.addWorld(class_1937.field_25179, -64, 384);
        for (Dimension dimension : dimensions()) {
            server.addWorld(class_5321.method_29179(class_7924.field_41223, dimension.id), dimension.minY, dimension.height).storage().effects = dimension.effects;
        }
        server.registerCommands();
        player = server.join("Player", overworld, 4);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        client.join(player);
    }

    public static Launcher start(Path saveFolder) throws IOException {
        Files.createDirectories(saveFolder);
        return new Launcher(saveFolder);
    }

    private static synchronized void initializeMods() throws IOException {
        if (modsInitialized) return;
        modsInitialized = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> created = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        JsonArray names = entrypoints == null ? null : entrypoints.getAsJsonArray(kind);
        if (names == null) return created;
        for (JsonElement name : names) {
            try {
                // Each name must be a class with a no-argument constructor; Fabric also accepts
                // object entries with an adapter and Class::member references.
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return created;
    }

    private record Dimension(class_2960 id, int minY, int height, class_2960 effects) {
    }

    /** Each data/<namespace>/dimension/<name>.json on the classpath, with the heights and effects of its type. */
    private static List<Dimension> dimensions() throws IOException {
        List<Dimension> found = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("data"))) {
            URI uri = URI.create(url.toString());
            FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
            try (Stream<Path> files = Files.walk(Path.of(uri))) {
                for (Path file : files.filter(f -> f.getNameCount() >= 3 && f.getParent().getFileName().toString().equals("dimension")
                        && f.toString().endsWith(".json")).toList()) {
                    String namespace = file.getParent().getParent().getFileName().toString();
                    String name = file.getFileName().toString().replace(".json", "");
                    // The type must be an id naming a dimension_type file; the game also accepts
                    // an inline dimension type object.
                    class_2960 type = new class_2960(read(file).get("type").getAsString());
                    JsonObject dimensionType = read(file.getParent().getParent().getParent()
                            .resolve(type.method_12836()).resolve("dimension_type").resolve(type.method_12832() + ".json"));
                    found.add(new Dimension(new class_2960(namespace, name), dimensionType.get("min_y").getAsInt(), dimensionType.get("height").getAsInt(),
                            new class_2960(dimensionType.get("effects").getAsString())));
                }
            } finally {
                if (jar != null) jar.close();
            }
        }
        return found;
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Runs the line as the player. */
    public int command(String line) {
        return server.method_3734().method_44252(new class_2168(m -> feedback.add(m.getString()), server, player, player.permissionLevel()), line);
    }

    /** Runs the line from the server console. */
    public int consoleCommand(String line) {
        return server.method_3734().method_44252(new class_2168(m -> feedback.add(m.getString()), server, null, 4), line);
    }

    /** One tick of the server, then of the client, then one frame. */
    public void tick() {
        // Server, client and frame run in turn on one thread, while the game ticks its integrated
        // server on a thread of its own.
        server.tick();
        client.tick();
        client.render();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    private void printNew(int feedbackPrinted) {
        for (String line : feedback.subList(feedbackPrinted, feedback.size())) System.out.println("[command] " + line);
        for (class_2561 message : player.messages.subList(messagesPrinted, player.messages.size())) System.out.println("[chat] " + message.getString());
        messagesPrinted = player.messages.size();
        for (class_3244.Sent sent : player.field_13987.sent.subList(packetsPrinted, player.field_13987.sent.size())) {
            System.out.println("[packet] " + sent.channel() + " " + sent.payload());
        }
        packetsPrinted = player.field_13987.sent.size();
        if (player.field_13987.disconnectReason != null) {
            System.out.println("[disconnected] " + player.field_13987.disconnectReason.getString());
            player.field_13987.disconnectReason = null;
        }
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            int printed = launcher.feedback.size();
            launcher.command(line.trim());
            // These ticks run back to back, whereas a real server spaces its ticks fifty
            // milliseconds apart.
            launcher.tick(20);
            launcher.printNew(printed);
        }
        System.out.println("Stopping the server");
    }
}

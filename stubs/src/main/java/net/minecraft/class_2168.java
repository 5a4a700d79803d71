// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.MinecraftServer;

/** ServerCommandSource: who runs a command, with what permission, and where its output goes. */
public class class_2168 {
    private final class_2165 output;
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(class_2165 output, MinecraftServer server, @Nullable class_1297 entity, int level) {
        this.output = output;
        this.server = server;
        this.entity = entity;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public MinecraftServer method_9211() { return server; }
    @Nullable public class_1297 method_9228() { return entity; }
    @Nullable public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }

    /**
     * Always sends here; Minecraft also honours silent sources and the output's feedback setting,
     * and may broadcast to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.method_43496(feedback.get()); }

    public void method_9213(class_2561 message) { output.method_43496(message); }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

/** MinecraftClient: one client, whose world and player follow the server player it is joined to. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();
    private final class_1144 soundManager = new class_1144();
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();
    private final class_276 framebuffer = new class_276();
    private final class_1041 window = new class_1041();
    private class_3222 serverPlayer;
    /** What the last frame drew, and the fog it was drawn with. */
    public class_4597.class_4598 lastFrame;
    public class_243 fogColor;
    public boolean thickFog;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1144 method_1483() { return soundManager; }
    public class_3300 method_1478() { return resourceManager; }
    public class_1060 method_1531() { return textureManager; }
    public class_276 method_1522() { return framebuffer; }
    public class_1041 method_22683() { return window; }

    /** Runs the task on the client thread (here, at once). */
    public void execute(Runnable task) { task.run(); }

    /** Joins the server player: its packets come to this client, and the client follows its world. */
    public void join(class_3222 player) {
        this.serverPlayer = player;
        field_1687 = null;
        player.field_13987.client = (channel, buf) -> ClientPlayNetworking.receive(this, channel, buf);
        follow();
    }

    private void follow() {
        if (serverPlayer == null) return;
        class_3218 world = (class_3218) serverPlayer.method_37908();
        if (field_1687 == null || field_1687.method_27983() != world.method_27983()) {
            field_1687 = new class_638(world);
            field_1724 = new class_746(field_1687, serverPlayer.method_5477().getString());
        }
        field_1724.method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(), serverPlayer.method_36454(), serverPlayer.method_36455());
        field_1773.method_19418().setPos(field_1724.method_33571());
    }

    /** One client tick: follows the player, ends finished sounds, fires END_CLIENT_TICK. */
    public void tick() {
        follow();
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the fog of the world's effects (the sky at noon), then the world render listeners draw after the entities. */
    public void render() {
        follow();
        class_5294 effects = field_1687.method_28103();
        fogColor = effects.method_28112(new class_243(0.7529, 0.8471, 1.0), 1.0F);
        thickFog = effects.method_28110(field_1724.method_31477(), field_1724.method_31479());
        lastFrame = new class_4597.class_4598();
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(new class_4587(), lastFrame));
    }
}

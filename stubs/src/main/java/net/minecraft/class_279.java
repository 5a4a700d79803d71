// Stand-in for the host (Minecraft).
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** PostEffectProcessor: a chain of shader passes read from a post-effect JSON. */
public class class_279 implements AutoCloseable {
    private final List<String> passes = new ArrayList<>();
    private int width;
    private int height;
    private int framesRendered;
    private boolean closed;

    public class_279(class_1060 textureManager, class_3300 resourceManager, class_276 framebuffer, class_2960 id) throws IOException {
        // Only each pass's name is read; the targets and shader programs Minecraft also loads are
        // ignored, as is the texture manager.
        try (Reader reader = new InputStreamReader(resourceManager.method_14489(id).method_14482(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement pass : json.getAsJsonArray("passes")) {
                passes.add(pass.getAsJsonObject().get("name").getAsString());
            }
        } catch (RuntimeException e) {
            throw new IOException("Invalid post effect " + id + ": " + e.getMessage(), e);
        }
        this.width = framebuffer.field_1482;
        this.height = framebuffer.field_1481;
    }

    public void method_1259(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Only counts the frame; no pass is run, unlike Minecraft, which renders each pass in order.
     */
    public void method_1258(float tickDelta) {
        if (closed) throw new IllegalStateException("Post effect is closed");
        framesRendered++;
    }

    @Override
    public void close() { closed = true; }

    public List<String> passes() { return passes; }
    public int framesRendered() { return framesRendered; }
    public boolean isClosed() { return closed; }
    public int width() { return width; }
    public int height() { return height; }
}

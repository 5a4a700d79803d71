// Stand-in for the host (Minecraft).
package net.minecraft;

/** ChunkRegion: a world seen through the chunk being generated. */
public class class_3233 implements class_1936 {
    private final class_3218 world;
    private final class_5819 random;

    public class_3233(class_3218 world, class_2791 chunk) {
        this.world = world;
        this.random = class_5819.method_43049(chunk.method_12004().hashCode());
    }

    @Override public class_2680 method_8320(class_2338 pos) { return world.method_8320(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return world.method_8321(pos); }
    /**
     * Writes go straight to the world here, unlike the game, which refuses them outside the chunks
     * near the one being generated.
     */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return world.method_8652(pos, state, flags); }
    @Override public class_5819 method_8409() { return random; }
    @Override public int method_31605() { return world.method_31605(); }
    @Override public int method_31607() { return world.method_31607(); }
}

/*
 * Holds a world and a position per thread. Code sets them with setContext, reads them with the
 * getters and clears them with clearContext. Before setting or after clearing, both getters return
 * null for that thread.
 */
package prim.upsidedown;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BlockContext {
    private static final ThreadLocal<class_1937> CURRENT_WORLD = new ThreadLocal<>();
    private static final ThreadLocal<class_2338> CURRENT_POS = new ThreadLocal<>();

    public static void setContext(class_1937 world, class_2338 pos) {
        CURRENT_WORLD.set(world);
        CURRENT_POS.set(pos);
    }

    public static class_1937 getCurrentWorld() {
        return CURRENT_WORLD.get();
    }

    public static class_2338 getCurrentPos() {
        return CURRENT_POS.get();
    }

    public static void clearContext() {
        CURRENT_WORLD.remove();
        CURRENT_POS.remove();
    }
}

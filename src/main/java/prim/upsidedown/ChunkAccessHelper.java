package prim.upsidedown;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_2791;
import net.minecraft.class_3898;

public class ChunkAccessHelper {

    /**
     * Reads a private field by name through reflection. Returns null if the field is absent or
     * unreadable, so callers must null-check the result.
     */
    public static List<class_2791> getLoadedChunks(class_3898 storage) {
        try {
            // Use reflection to access the private loadedChunks field.
            Field loadedChunksField = class_3898.class.getDeclaredField("loadedChunks");
            loadedChunksField.setAccessible(true); // Bypass private access
            return (List<class_2791>) loadedChunksField.get(storage);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace(); // Print stack trace for debugging
        }
        return null; // Return null if access fails
    }
}

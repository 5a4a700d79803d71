// Stand-in for the host (Minecraft).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

/** Resource: a file of a resource pack. */
public class class_3298 {
    private final String path;

    class_3298(String path) {
        this.path = path;
    }

    public InputStream method_14482() throws IOException {
        InputStream in = class_3298.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IOException("Resource vanished: " + path);
        return in;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** ThreadedAnvilChunkStorage: the chunk holders of a world, by chunk. */
public class class_3898 {
    final Map<class_1923, class_3193> holders = new LinkedHashMap<>();

    protected Iterable<class_3193> method_17264() {
        return holders.values();
    }
}

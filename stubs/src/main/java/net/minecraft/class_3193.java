// Stand-in for the host (Minecraft).
package net.minecraft;

/** ChunkHolder. */
public class class_3193 {
    private final class_2818 chunk;

    public class_3193(class_2818 chunk) {
        this.chunk = chunk;
    }

    public class_2818 method_16144() { return chunk; }
}

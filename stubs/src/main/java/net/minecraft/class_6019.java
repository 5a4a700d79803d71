// Stand-in for the host (Minecraft).
package net.minecraft;

/** UniformIntProvider. */
public class class_6019 {
    private final int min;
    private final int max;

    public class_6019(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int method_35008(class_5819 random) { return min + random.method_43048(max - min + 1); }
}

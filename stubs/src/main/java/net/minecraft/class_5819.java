// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Random;

/** Random. */
public interface class_5819 {
    int method_43048(int bound);
    float method_43057();
    double method_43058();
    double method_43059();

    static class_5819 method_43047() {
        return wrap(new Random());
    }

    static class_5819 method_43049(long seed) {
        return wrap(new Random(seed));
    }

    private static class_5819 wrap(Random random) {
        // Any number of threads may share this random, while the host's throws when two threads
        // use one at once.
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
            @Override public double method_43059() { return random.nextGaussian(); }
        };
    }
}

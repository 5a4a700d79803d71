// Stand-in for the host (Minecraft).
package net.minecraft;

/** SoundInstance. */
public interface class_1113 {
    class_2960 method_4775();
    class_3419 method_4774();
    boolean method_4786();
    double method_4784();
    double method_4779();
    double method_4778();
}

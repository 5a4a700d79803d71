// Stand-in for the host (Minecraft).
package net.minecraft;

/** PositionedSoundInstance. */
public class class_1109 extends class_1102 {
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat, int repeatDelay, double x, double y, double z) {
        super(sound, category, random);
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_5446 = repeat;
        this.field_5451 = repeatDelay;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
    }

    /** A non-positional ambient sound, played once. */
    public static class_1109 method_25466(class_3414 sound) {
        // The host's version also turns attenuation off and makes the position relative; this stub
        // has neither.
        return new class_1109(sound, class_3419.field_15256, 1.0F, 1.0F, class_5819.method_43047(), false, 0, 0.0, 0.0, 0.0);
    }
}

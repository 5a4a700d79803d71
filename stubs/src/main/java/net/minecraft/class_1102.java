// Stand-in for the host (Minecraft).
package net.minecraft;

/** AbstractSoundInstance: a sound at a position, with its volume, pitch and repetition. */
public abstract class class_1102 implements class_1113 {
    protected final class_3414 field_38800;
    protected final class_3419 field_5447;
    protected float field_5442 = 1.0F;
    protected float field_5441 = 1.0F;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    protected boolean field_5446;
    protected int field_5451;

    /**
     * The random argument is ignored in this stub; the host's class keeps it for picking a sound.
     */
    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.field_38800 = sound;
        this.field_5447 = category;
    }

    @Override public class_2960 method_4775() { return field_38800.method_14833(); }
    @Override public class_3419 method_4774() { return field_5447; }
    @Override public boolean method_4786() { return field_5446; }
    @Override public double method_4784() { return field_5439; }
    @Override public double method_4779() { return field_5450; }
    @Override public double method_4778() { return field_5449; }
}

package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1102;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

/**
 * A sound at a fixed position that repeats with no delay until the sound manager stops it.
 */
@Environment(EnvType.CLIENT)
public class LoopingSoundInstance extends class_1102 {
    public LoopingSoundInstance(class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
        super(sound, category, class_5819.method_43047());
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_5439 = x;
        this.field_5450 = y;
        this.field_5449 = z;
        this.field_5446 = true;
        this.field_5451 = 0;
    }
}

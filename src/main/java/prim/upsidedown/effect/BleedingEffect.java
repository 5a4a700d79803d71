package prim.upsidedown.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Harmful, dark red status effect with no per-tick logic of its own. What bleeding leads to lives
 * in BleedingKidnapGoal and PlayerDamageCallback.
 */
public class BleedingEffect extends class_1291 {
    public BleedingEffect() {
        super(class_4081.field_18272, 0x8B0000);
    }
}

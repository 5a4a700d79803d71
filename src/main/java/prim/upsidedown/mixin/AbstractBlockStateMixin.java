/*
 * Forces any block state's luminance to 0 while the lookup context points into the upside-down
 * dimension. WorldMixin sets that context at the start of each getBlockState call and clears it on
 * return, so the override only applies to luminance read during such a call.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.BlockContext;
import prim.upsidedown.dimension.upsidedown;

@Mixin(class_4970.class_4971.class) // Targeting the nested class class_4970.class_4971
public abstract class AbstractBlockStateMixin {
    @Inject(method = "getLuminance", at = @At("HEAD"), cancellable = true)
    public void overrideLuminance(CallbackInfoReturnable<Integer> cir) {
        class_1937 world = BlockContext.getCurrentWorld();
        class_2338 pos = BlockContext.getCurrentPos();

        // Outside a getBlockState call both values are null, and the vanilla luminance is kept.
        if (world != null && pos != null) {
            if (world.method_27983().equals(upsidedown.UPSIDE_DOWN_DIMENSION_KEY)) {
                // Setting a return value at HEAD cancels the original method, so its own lookup
                // never runs.
                cir.setReturnValue(0); // Set luminance to 0 in the custom dimension
            }
        }
    }
}

/*
 * Wraps each getBlockState call, recording the world and position in BlockContext on entry and
 * clearing them on return. Code run during the lookup, such as the luminance override, can then
 * tell which world and position are being read.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.BlockContext;

@Mixin(class_1937.class) // Targeting the base class
public abstract class WorldMixin {
    @Inject(method = "getBlockState", at = @At("HEAD"))
    private void captureContext(class_2338 pos, CallbackInfoReturnable<?> cir) {
        BlockContext.setContext((class_1937) (Object) this, pos);
    }

    @Inject(method = "getBlockState", at = @At("RETURN"))
    private void clearContext(class_2338 pos, CallbackInfoReturnable<?> cir) {
        BlockContext.clearContext();
    }
}

package prim.upsidedown.mixin.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5294;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import prim.upsidedown.upsidedown;

/**
 * Client-only: for the upside-down dimension, replaces the getDimensionEffects result with one
 * shared upsidedown instance, built on first request.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class DimensionEffectsMixin {

    // Static cache for storing dimension effects
    private static final Map<class_2960, class_5294> CUSTOM_EFFECTS_CACHE = new HashMap<>();

    /**
     * The cache is keyed by dimension id and never cleared; only the one id that passes the check
     * below is ever stored.
     */
    @Inject(method = "getDimensionEffects", at = @At("HEAD"), cancellable = true)
    private void onGetDimensionEffects(CallbackInfoReturnable<class_5294> cir) {
        // Access the instance of ClientWorld (class_638)
        class_638 clientWorld = (class_638) (Object) this;

        // Get the dimension key directly from the client world's dimension
        class_2960 dimensionKey = clientWorld.method_27983().method_29177(); // method_27983 returns the dimension's key

        // Use the fully qualified dimension ID to check that you are only modifying
        // the one dimension. This can be used to further customize behavior for specific dimensions.
        // In this case, the code only modifies the upsidedown dimension using the key.
        if (dimensionKey.toString().equals("prims-upside-down-mod:upsidedown")) {
            // Retrieve or create a new DimensionEffects instance for this dimension ID
            class_5294 effects = CUSTOM_EFFECTS_CACHE.computeIfAbsent(dimensionKey, key -> {
                // Printed once per key, since computeIfAbsent runs this only when the key is
                // missing.
                System.out.println("Initializing custom DimensionEffects for: " + key);
                return new upsidedown(); // Initialize the custom dimension effects
            });

            // Return the cached (or newly created) custom effects
            cir.setReturnValue(effects);
        }
    }
}

package prim.upsidedown;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class LightDisabler {

    public static void updateLuminence(class_3218 world, class_2338 pos) {
        class_2680 blockState = world.method_8320(pos);

            // If the block has a luminance of greater than 0, set its state again to refresh it
            if (blockState.method_26213() > 0) {
                // Writes the unchanged state back, but only for blocks whose luminance is above
                // zero.
                world.method_8501(pos, blockState);
            }
        }
    }

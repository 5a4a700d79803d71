package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_5294;

// Upside Down dimension effects (client only)
@Environment(EnvType.CLIENT)
public class upsidedown extends class_5294 {
    public upsidedown() {
        // Clouds sit at y 128. The two final flags are both off.
        super(128.0F, true, class_5294.class_5401.field_25640, false, false);
        System.out.println("Custom DimensionEffects instantiated: UpsideDown");
    }

    @Override
    public class_243 method_28112(class_243 fogColor, float sunHeight) {
        // Dark blue/gray fog
        return new class_243(0.1098, 0.2941, 0.3608); // RGB values between 0 and 1
    }

    @Override
    public boolean method_28110(int x, int y) {
        // Thick fog everywhere
        return true;
    }

}

package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1060;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

@Environment(EnvType.CLIENT)
public class DimensionShaderHandler {
    private static class_279 shader;
    private static boolean shaderEnabled = false;
    private static final class_2960 DESATURATION_SHADER = new class_2960("prims-upside-down-mod", "shaders/post/desaturation.json"); // Link directly to the shader JSON file

    /**
     * Call this repeatedly. It only acts on a change of dimension: it enables the shader once on
     * entry and closes it on exit.
     */
    public static void checkAndApplyShader() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null && client.field_1687.method_27983().method_29177()
                .equals(new class_2960("prims-upside-down-mod", "upsidedown"))) {
            if (!shaderEnabled) {
                System.out.println("Shader applied: " + DESATURATION_SHADER.toString());
                enableShader(client);
            }
        } else if (shaderEnabled) {
            disableShader();
        }
    }

    private static void enableShader(class_310 client) {
        try {
            // Load the shader using the resource manager.
            class_3300 resourceManager = client.method_1478();
            class_1060 textureManager = client.method_1531(); // Get the TextureManager
            // If construction or sizing throws, the catch below clears both the shader and the
            // flag.
            shader = new class_279(textureManager, resourceManager, client.method_1522(), DESATURATION_SHADER);

            // Resize the shader to fit the screen dimensions.
            shader.method_1259(client.method_22683().method_4489(), client.method_22683().method_4506());

            shaderEnabled = true;
        } catch (Exception e) {
            e.printStackTrace();
            shader = null;
            shaderEnabled = false;
        }
    }

    private static void disableShader() {
        if (shader != null) {
            shader.close();
            shader = null;
        }
        shaderEnabled = false;
    }

    // Call this in the rendering method to apply the shader
    public static void render(float tickDelta) {
        // Does nothing unless a shader has loaded successfully.
        if (shaderEnabled && shader != null) {
            shader.method_1258(tickDelta); // Pass the tickDelta to the render method
        }
    }
}

/*
 * Holds the model layer key the Demogorgon box is registered and baked under.
 */
package prim.upsidedown.render;

import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class ModModelLayers {
    public static final class_5601 DEMOGORGON = new class_5601(new class_2960("prims-upside-down-mod", "demogorgon"), "main");
}

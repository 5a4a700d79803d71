/*
 * Client-only renderer: the constructor bakes the model part from the shared layer through the
 * context and wraps it in DemogorgonModel. The texture lookup ignores the entity and returns one
 * constant, so every Demogorgon shares a texture.
 */
package prim.upsidedown;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

import prim.upsidedown.entity.DemogorgonEntity;
import prim.upsidedown.render.DemogorgonModel;
import prim.upsidedown.render.ModModelLayers;

/**
 * Draws the Demogorgon with its model, baked from ModModelLayers.DEMOGORGON, and its texture.
 */
@Environment(EnvType.CLIENT)
public class DemogorgonRenderer extends class_927<DemogorgonEntity, DemogorgonModel<DemogorgonEntity>> {
    /**
     * Resolves to prims-upside-down-mod:textures/entity/demogorgon.png, the exact string
     * ClientTest compares the drawn layer against.
     */
    private static final class_2960 TEXTURE = new class_2960("prims-upside-down-mod", "textures/entity/demogorgon.png");

    public DemogorgonRenderer(class_5617.class_5618 context) {
        super(context, new DemogorgonModel<>(context.method_32167(ModModelLayers.DEMOGORGON)), 0.6f);
    }

    @Override
    public class_2960 method_3931(DemogorgonEntity entity) {
        return TEXTURE;
    }
}

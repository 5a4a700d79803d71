/*
 * Defines and holds the Demogorgon's geometry. getTexturedModelData lays out a one-box part on a
 * 64 by 64 texture, which is baked into the root passed to the constructor. The renderer draws
 * that root through the getter, and the empty pose hook leaves the box where it was baked.
 */
package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

import prim.upsidedown.entity.DemogorgonEntity;

/**
 * Single-part model of the Demogorgon. It has no animations of its own.
 */
@Environment(EnvType.CLIENT)
public class DemogorgonModel<T extends DemogorgonEntity> extends class_5597<T> {
    private final class_630 root;

    public DemogorgonModel(class_630 root) {
        this.root = root;
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        // The box hangs from a pivot at y 24, so its 48-pixel height spans -24 to 24 pixels, which
        // ClientTest reads back as -1.5 to 1.5 blocks.
        class_5610 modelPartData = modelData.method_32111();
        // One body box the size of the hitbox: 0.5 wide (8 pixels) and 3 tall (48 pixels).
        modelPartData.method_32117("body", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-4.0F, -48.0F, -4.0F, 8.0F, 48.0F, 8.0F), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public class_630 method_32008() {
        return root;
    }
}

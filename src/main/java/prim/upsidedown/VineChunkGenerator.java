/*
 * Supplies overrides for class_2794 in which only method_12110 changes a chunk, making 100 random
 * attempts to place a vine on air that rests on a solid block. The other overrides have no body,
 * return fixed numbers (384, 64, -64), return an empty column at 64, or hand the chunk back
 * unchanged in a completed future.
 */
package prim.upsidedown;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

public class VineChunkGenerator extends class_2794 {

    /**
     * Passes the biome source straight to the parent; the class holds no state of its own.
     */
    public VineChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    /**
     * No body, so this step leaves the chunk as it is.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {

    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // Makes 100 random attempts per chunk. Y is the bottom plus nextInt(height), and a block
        // is placed only on air directly above a solid block.
        for (int i = 0; i < 100; i++) {
            // Each coordinate is drawn from the region's random, with x and z from 0 to 15 inside
            // the chunk. A repeated position is skipped once filled because it is no longer air,
            // so at most 100 blocks are placed.
            class_2338 pos = chunk.method_12004().method_8323().method_10069(
                    region.method_8409().method_43048(16),
                    region.method_31607() + region.method_8409().method_43048(region.method_31605()),
                    region.method_8409().method_43048(16)
            );
            if (region.method_22347(pos) && region.method_8320(pos.method_10074()).method_26225()) {
                region.method_8652(pos, class_2246.field_10597.method_9564(), 3);
            }
        }
    }

    @Override
    public void method_12107(class_3233 region) {

    }

    @Override
    public Codec<? extends class_2794> method_28506() {
        return null;
    }

    @Override
    public int method_12104() {
        return 384;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // No work is scheduled; the future is already complete and holds the same chunk object.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() {
        return 64;
    }

    @Override
    public int method_33730() {
        return -64;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return 64;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Provide a column with no blocks
        return new class_4966(64, List.of().toArray(new class_2680[0]));
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
    }
}

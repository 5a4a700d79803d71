/*
 * Drives a client to check what the player hears and sees. Looping ambience starts on entering the
 * Upside Down and stops on leaving. Vine quads and particles are drawn each frame from a per-chunk
 * cache, and the Demogorgon renderer comes from the registry. vines recovers each quad's block and
 * face from its vertices relative to the camera, and drawnOn compares those with the stone laid by
 * place, so the vine checks depend on exactly which blocks the test set.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;

class ClientTest {
    @Test
    void ambienceLoopsInTheUpsideDownAndStopsOutside(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_1144 sounds = launcher.client.method_1483();
        class_3218 overworld = launcher.server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = launcher.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        launcher.tick();
        assertTrue(sounds.playing().isEmpty());
        // played only grows, so later counts are taken relative to this size.
        int before = sounds.played.size();

        launcher.player.method_14251(upsideDown, 3.5, 70, -2.5, 0, 0);
        // Five ticks after arrival exactly one new sound has started: the looping ambience, placed
        // at the arrival point 3.5, 70, -2.5.
        launcher.tick(5);
        assertEquals(before + 1, sounds.played.size());
        class_1113 ambience = sounds.played.get(before);
        assertTrue(ambience instanceof LoopingSoundInstance);
        assertEquals("prims-upside-down-mod:ambience.upside_down", ambience.method_4775().toString());
        assertEquals(List.of(3.5, 70.0, -2.5), List.of(ambience.method_4784(), ambience.method_4779(), ambience.method_4778()));
        assertTrue(sounds.method_4877(ambience));

        // Going back to the overworld stops the ambience within one tick, leaving nothing playing.
        launcher.player.method_14251(overworld, 0.5, 64, 0.5, 0, 0);
        launcher.tick();
        assertFalse(sounds.method_4877(ambience));
        assertTrue(sounds.playing().isEmpty());

        // Re-entering starts a second instance rather than resuming the first.
        launcher.player.method_14251(upsideDown, 0.5, 64, 0.5, 0, 0);
        launcher.tick();
        assertEquals(before + 2, sounds.played.size());
        assertTrue(sounds.method_4877(sounds.played.get(before + 1)));
    }

    /** The vine quads of the last frame: block and face, read back from the quad's centre. */
    private static Map<class_2338, Set<class_2350>> vines(Launcher launcher) {
        Map<class_2338, Set<class_2350>> found = new HashMap<>();
        class_243 cam = launcher.client.field_1773.method_19418().method_19326();
        // Every layer drawn in the frame must use one of the eight vine textures; any other layer
        // fails here.
        for (Map.Entry<class_1921, List<double[]>> layer : launcher.client.lastFrame.vertices.entrySet()) {
            assertTrue(layer.getKey().texture().toString().matches("prims-upside-down-mod:textures/environment/vine_[1-8]\\.png"), layer.getKey().toString());
            List<double[]> v = layer.getValue();
            // Vertices come in groups of four, one group per quad.
            assertEquals(0, v.size() % 4);
            for (int i = 0; i < v.size(); i += 4) {
                double[] c = new double[3];
                // The quad's centre is the average of its four corners.
                for (int k = 0; k < 4; k++) for (int a = 0; a < 3; a++) c[a] += v.get(i + k)[a] / 4;
                for (int k = 0; k < 4; k++) {
                    double[] p = v.get(i + k);
                    // Each corner must lie at a Manhattan distance of 1 from the centre, as for a
                    // unit square whose corners sit 0.5 off the centre on two axes.
                    assertEquals(1.0, Math.abs(p[0] - c[0]) + Math.abs(p[1] - c[1]) + Math.abs(p[2] - c[2]), 1e-3);
                }
                class_2338 block = null;
                class_2350 face = null;
                for (class_2350 d : class_2350.values()) {
                    // Adding the camera gives world coordinates, and stepping back 0.501 along the
                    // face normal and subtracting 0.5 turns the block's corner into an integer.
                    // For an up-face quad of block 3,63,2 drawn 0.001 above it, centre y is 64.001
                    // and 64.001 - 0.501 - 0.5 = 63.0.
                    double x = c[0] + cam.field_1352 - 0.501 * d.method_10148() - 0.5;
                    double y = c[1] + cam.field_1351 - 0.501 * d.method_10164() - 0.5;
                    double z = c[2] + cam.field_1350 - 0.501 * d.method_10165() - 0.5;
                    // Only the quad's own direction lands on integers. The opposite one misses by
                    // 0.002, above the 5e-4 tolerance, and the four side directions leave a 0.5
                    // fraction.
                    if (Math.abs(x - Math.round(x)) + Math.abs(y - Math.round(y)) + Math.abs(z - Math.round(z)) < 5e-4) {
                        assertNull(face, "one face a quad");
                        block = new class_2338((int) Math.round(x), (int) Math.round(y), (int) Math.round(z));
                        face = d;
                    }
                }
                assertNotNull(face, "quad on no block face");
                // add returns false for a block and face already seen, so each face may be drawn
                // at most once per frame.
                assertTrue(found.computeIfAbsent(block, b -> EnumSet.noneOf(class_2350.class)).add(face), "quad drawn twice");
            }
        }
        return found;
    }

    /**
     * Sets stone over an inclusive x and z rectangle at y 63 and records each position; 93..99 by
     * -3..3 sets 49 blocks.
     */
    private static void place(class_1937 world, Set<class_2338> placed, int x0, int x1, int z0, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                class_2338 pos = new class_2338(x, 63, z);
                world.method_8501(pos, class_2246.field_10340.method_9564());
                placed.add(pos);
            }
        }
    }

    /** Every drawn block is a placed one with vines on exactly its open faces; returns the drawn blocks. */
    private static Set<class_2338> drawnOn(Launcher launcher, Set<class_2338> placed) {
        Map<class_2338, Set<class_2350>> vines = vines(launcher);
        vines.forEach((pos, faces) -> {
            assertTrue(placed.contains(pos), pos.toString());
            Set<class_2350> open = EnumSet.noneOf(class_2350.class);
            // Openness is judged from the placed set alone: a face is open when its neighbouring
            // position is not in it.
            for (class_2350 d : class_2350.values()) if (!placed.contains(pos.method_10093(d))) open.add(d);
            assertEquals(open, faces, pos.toString());
        });
        return vines.keySet();
    }

    @Test
    void vinesAndParticlesEachFrameInTheUpsideDownRebuiltOnChunkChangeResetAndReturn(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3218 overworld = launcher.server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = launcher.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        Set<class_2338> placed = new HashSet<>();
        // Away from chunk 0, which the other tests may have left in the static cache.
        place(overworld, new HashSet<>(), 93, 99, -3, 3);
        launcher.player.method_14251(overworld, 96.5, 64, 0.5, 0, 0);
        launcher.tick();
        // In the overworld the frame has no vine quads and no particles.
        assertTrue(launcher.client.lastFrame.vertices.isEmpty());
        assertTrue(launcher.client.field_1687.particles.isEmpty());

        // The same 7 by 7 patch in the Upside Down is what the vines are checked against; the
        // overworld copy was kept out of placed.
        place(upsideDown, placed, 93, 99, -3, 3);
        launcher.player.method_14251(upsideDown, 96.5, 64, 0.5, 0, 0);
        launcher.tick();
        // Each tick in the Upside Down adds 500 particles, all of one type, so the count reaches
        // 1000 after the next tick.
        assertEquals(500, launcher.client.field_1687.particles.size());
        assertTrue(launcher.client.field_1687.particles.stream().allMatch(p -> p.type() == class_2398.field_23956));
        Set<class_2338> drawn = drawnOn(launcher, placed);
        // Only part of the patch carries vines: more than 5 blocks and fewer than 44 of the 49.
        assertTrue(drawn.size() > 5 && drawn.size() < placed.size() - 5, drawn.toString());
        launcher.tick();
        assertEquals(1000, launcher.client.field_1687.particles.size());
        // The next frame draws exactly the same blocks from the cache.
        assertEquals(drawn, drawnOn(launcher, placed));

        // New blocks show only once the cache is rebuilt: first on a chunk change...
        Set<class_2338> second = new HashSet<>();
        place(upsideDown, second, 116, 122, -3, 3);
        placed.addAll(second);
        // x 111.5 is still in chunk 6 (x 96..111), so the cache is kept and the blocks at x
        // 116..122 stay undrawn. 112.5 is in chunk 7, and moving there rebuilds the cache.
        launcher.player.method_14251(upsideDown, 111.5, 64, 0.5, 0, 0);
        launcher.tick();
        assertEquals(drawn, drawnOn(launcher, placed));
        launcher.player.method_14251(upsideDown, 112.5, 64, 0.5, 0, 0);
        launcher.tick();
        drawn = drawnOn(launcher, placed);
        assertTrue(drawn.stream().anyMatch(second::contains), drawn.toString());

        // ...then after /resetvines, in the same chunk.
        Set<class_2338> third = new HashSet<>();
        place(upsideDown, third, 116, 122, 8, 12);
        placed.addAll(third);
        // Blocks at z 8..12 added inside the current chunk stay undrawn after a normal tick.
        launcher.tick();
        assertEquals(drawn, drawnOn(launcher, placed));
        assertEquals(1, launcher.command("/resetvines"));
        assertEquals("Requested vine reset on the client.", launcher.feedback.get(launcher.feedback.size() - 1));
        // A frame rendered after the command shows the rebuilt cache, now including the third
        // patch.
        launcher.client.render();
        drawn = drawnOn(launcher, placed);
        assertTrue(drawn.stream().anyMatch(third::contains), drawn.toString());

        // Leaving drops the cache, so a return to the same chunk shows what was placed meanwhile.
        launcher.player.method_14251(overworld, 112.5, 64, 0.5, 0, 0);
        launcher.tick();
        Set<class_2338> fourth = new HashSet<>();
        place(upsideDown, fourth, 104, 108, 8, 12);
        placed.addAll(fourth);
        // Same position as before leaving; the fourth patch, placed while the player was away, now
        // shows.
        launcher.player.method_14251(upsideDown, 112.5, 64, 0.5, 0, 0);
        launcher.tick();
        drawn = drawnOn(launcher, placed);
        assertTrue(drawn.stream().anyMatch(fourth::contains), drawn.toString());
    }

    @Test
    void demogorgonRendererFromTheRegistryDrawsTheBakedModelWithItsTexture(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        DemogorgonEntity demogorgon = ModEntities.DEMOGORGON.method_5883(launcher.server.method_3847(class_1937.field_25179));
        @SuppressWarnings("unchecked")
        class_897<DemogorgonEntity> renderer = (class_897<DemogorgonEntity>) EntityRendererRegistry.FACTORIES.get(ModEntities.DEMOGORGON).create(new class_5617.class_5618());
        class_4597.class_4598 buffers = new class_4597.class_4598();
        renderer.method_3936(demogorgon, 0, 0, new class_4587(), buffers, 0xF000F0);

        // The single box is drawn through one layer, textured with the Demogorgon texture.
        assertEquals(1, buffers.vertices.size());
        class_1921 layer = buffers.vertices.keySet().iterator().next();
        assertEquals("prims-upside-down-mod:textures/entity/demogorgon.png", layer.texture().toString());
        List<double[]> v = buffers.vertices.get(layer);
        // 24 vertices are 6 faces of 4 corners, the one box of DemogorgonModel.
        assertEquals(24, v.size());
        double[] min = {9, 9, 9}, max = {-9, -9, -9};
        for (double[] p : v) for (int a = 0; a < 3; a++) { min[a] = Math.min(min[a], p[a]); max[a] = Math.max(max[a], p[a]); }
        // The bounds are the 8 by 48 by 8 pixel box in blocks: ±4/16 = ±0.25 across and ±24/16 =
        // ±1.5 tall.
        assertEquals(List.of(-0.25, -1.5, -0.25, 0.25, 1.5, 0.25), List.of(min[0], min[1], min[2], max[0], max[1], max[2]));
    }
}

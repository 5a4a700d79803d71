/*
 * Each frame while the client world's dimension id matches the Upside Down, spawns ambient
 * particles around the player and draws textured vine quads on faces of blocks near them. Vine
 * entries (block plus face) come from scanning every block of the 5 by 5 chunks around the player,
 * and they are kept in a static map keyed by chunk. The map is rebuilt only when the player's
 * chunk differs from lastChunkPos, and it is cleared whenever the world is not the Upside Down.
 * Whether a block has vines, and which of eight textures a face uses, come from position-seeded
 * generators, so the same results return after every rebuild.
 */
package prim.upsidedown.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class VineRenderer {

    /**
     * Shared generator for the particle offsets; per-block and per-face choices build their own
     * seeded generators instead, so they don't depend on how many draws this one has made.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();
    private static class_2338 lastPlayerPos;

    /**
     * Each call adds another callback to the AFTER_ENTITIES event, and each callback would spawn
     * its own particles and draw the vines again.
     */
    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            class_1937 world = client.field_1687;

            // Frames with no world skip everything, and any other dimension falls to the else
            // branch that clears the cache.
            if (world != null && isUpsideDownDimension(world)) {
                class_4587 matrices = context.matrixStack();
                class_4597 vertexConsumers = context.consumers(); // VertexConsumers holen

                // Partikeleffekt rendern
                int particleCount = 500; // Anzahl der Partikel pro Frame
                double range = 20.0; // Horizontale Streuung um den Spieler
                double motionFactor = 0.02; // Langsame Bewegung

                // Each offset is the spread times a draw from RANDOM, so a draw of 0.5 puts x 10
                // blocks from the player and y 5 blocks from the player, and negative draws land
                // on the opposite side.
                for (int i = 0; i < particleCount; i++) {
                    double x = client.field_1724.method_23317() + RANDOM.method_43059() * range;
                    double y = client.field_1724.method_23318() + RANDOM.method_43059() * 10; // Über und unter dem Spieler
                    double z = client.field_1724.method_23321() + RANDOM.method_43059() * range;
                    double dx = RANDOM.method_43059() * motionFactor;
                    // Vertical drift is scaled to a fifth of the horizontal factor: 0.02 × 0.2 =
                    // 0.004 per unit drawn.
                    double dy = RANDOM.method_43059() * motionFactor * 0.2;
                    double dz = RANDOM.method_43059() * motionFactor;

                    world.method_8406(class_2398.field_23956, x, y, z, dx, dy, dz);
                }


                // Nutze die Methode für Ranken
                renderVines(matrices, client.field_1724.method_24515(), world, vertexConsumers);
            } else {
                // Outside the Upside Down the cache is dropped, so a return builds it again.
                resetVineCache();
            }
        });
    }

    /**
     * The whole identifier string must match exactly, so any other namespace or path fails the
     * check and turns the effect off.
     */
    private static boolean isUpsideDownDimension(class_1937 world) {
        return world.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown");
    }

    /**
     * Filled in full by recalculateVineCache, emptied by resetVineCache and read by
     * renderCachedVines, which draws from every list in it.
     */
    private static final Map<class_1923, List<VineData>> vineChunkCache = new HashMap<>();


    /**
     * computeIfAbsent scans a chunk only when it has no key yet and stores the result, so an empty
     * list is cached too and that chunk isn't scanned again until the map is cleared. This scan's
     * start row is height 0.
     */
    private static List<VineData> getVinesForChunk(class_1937 world, class_1923 chunkPos) {
        return vineChunkCache.computeIfAbsent(chunkPos, pos -> {
            List<VineData> vines = new ArrayList<>();

            class_2338 chunkStart = new class_2338(chunkPos.method_8326(), 0, chunkPos.method_8328());
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < world.method_31605(); y++) {
                    for (int z = 0; z < 16; z++) {
                        class_2338 blockPos = chunkStart.method_10069(x, y, z);
                        if (world.method_8320(blockPos).method_26225() && isVineEligible(blockPos)) {
                            // One entry is added for each face whose neighbouring block passes the
                            // check, so a single block can appear several times with different
                            // faces.
                            for (class_2350 face : class_2350.values()) {
                                if (world.method_22347(blockPos.method_10093(face))) {
                                    vines.add(new VineData(blockPos, face));
                                }
                            }
                        }
                    }
                }
            }
            return vines;
        });
    }

    // null, damit der Cache beim ersten Frame in jedem Chunk berechnet wird
    private static class_1923 lastChunkPos = null;

    /**
     * Drops the cached vines, so that the next frame builds them again.
     */
    public static void resetVineCache() {
        // Clearing lastChunkPos as well makes renderVines take its rebuild branch on the next
        // frame, because no chunk position equals null.
        vineChunkCache.clear();
        lastChunkPos = null;
    }

    /**
     * Clears the whole map and rescans a square of (2×2+1)² = 25 chunks centred on the player's
     * chunk; from chunk (a, b) it covers a−2 to a+2 and b−2 to b+2. Chunks that were also in the
     * previous square are scanned again, so each chunk change costs 25 full column scans.
     */
    private static void recalculateVineCache(class_1937 world, class_1923 currentChunkPos) {
        int chunkRadius = 2;
        vineChunkCache.clear();

        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                class_1923 chunkPos = new class_1923(currentChunkPos.field_9181 + dx, currentChunkPos.field_9180 + dz);
                List<VineData> vines = computeVinesForChunk(world, chunkPos);
                vineChunkCache.put(chunkPos, vines);
            }
        }
    }



    /**
     * Returns true for any face, camera position and block.
     */
    private static boolean isFaceVisible(class_2350 face, class_243 cameraPos, class_2338 pos) {


        return true;
    }




    /**
     * The distance test uses separate differences per axis rather than a straight-line distance,
     * so a vine at a horizontal corner of the box, about √(32²+32²) ≈ 45 blocks away, still
     * passes.
     */
    private static void renderCachedVines(class_4587 matrices, class_4597 vertexConsumers) {
        class_310 client = class_310.method_1551();
        class_243 playerPos = client.field_1724.method_5836(1.0F);
        class_1937 world = client.field_1687;

        if (world == null) return;

        int maxDistanceHorizontal = 32;
        int maxDistanceAbove = 32;
        int maxDistanceBelow = 12;

        vineChunkCache.values().forEach(vines -> {
            for (VineData vine : vines) {
                class_2338 vinePos = vine.getBlockPos();
                class_243 vineCenter = class_243.method_24953(vinePos);

                // Bedingt rendern
                double dx = Math.abs(vineCenter.field_1352 - playerPos.field_1352);
                double dz = Math.abs(vineCenter.field_1350 - playerPos.field_1350);
                // A vine centred 30.5 blocks off on one axis and 33.5 on the other is skipped,
                // because the second difference is over 32.
                if (dx > maxDistanceHorizontal || dz > maxDistanceHorizontal) continue;

                double dy = vineCenter.field_1351 - playerPos.field_1351;
                // dy keeps its sign, positive above the player: a vine 20 blocks below gives −20,
                // below −12, and is skipped, while one 20 above is drawn.
                if (dy > maxDistanceAbove || dy < -maxDistanceBelow) continue;

                // Render Ranken
                renderVineAtPosition(matrices, vine.getBlockPos(), vine.getFace(), vertexConsumers);
            }
        });
    }





    /**
     * Returns a new list without touching the map; recalculateVineCache is what stores it. Its
     * scan starts at the world's lowest row and covers as many rows as the world is tall.
     */
    private static List<VineData> computeVinesForChunk(class_1937 world, class_1923 chunkPos) {
        List<VineData> vineDataList = new ArrayList<>();

        // Weltgrenze: Starte an der untersten Blockreihe der Welt
        class_2338 chunkStart = new class_2338(chunkPos.method_8326(), world.method_31607(), chunkPos.method_8328());

        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < world.method_31605(); y++) { // Maximale Höhe berücksichtigen
                for (int z = 0; z < 16; z++) {
                    class_2338 blockPos = chunkStart.method_10069(x, y, z);
                    // Eligibility is decided once per block, not per face, so an eligible block
                    // gets entries on every qualifying face and an ineligible one gets none.
                    if (world.method_8320(blockPos).method_26225() && isVineEligible(blockPos)) {
                        for (class_2350 face : class_2350.values()) {
                            if (world.method_22347(blockPos.method_10093(face))) {
                                vineDataList.add(new VineData(blockPos, face));
                            }
                        }
                    }
                }
            }
        }
        return vineDataList;
    }






    /**
     * Called every frame from the render callback; it scans only on a chunk change and otherwise
     * only draws from the map. Since lastChunkPos starts as null, the first frame always scans.
     */
    public static void renderVines(class_4587 matrices, class_2338 playerPos, class_1937 world, class_4597 vertexConsumers) {
        class_1923 currentChunkPos = new class_1923(playerPos);

        // Neuberechnung nur wenn der Spieler Chunks wechselt
        if (!currentChunkPos.equals(lastChunkPos)) {
            // lastChunkPos is updated before the rescan, so the rescan runs once for each chunk
            // change.
            lastChunkPos = currentChunkPos;
            recalculateVineCache(world, currentChunkPos);
        }

        // Rendere die Rankens aus dem Cache
        renderCachedVines(matrices, vertexConsumers);
    }






    /**
     * A fresh generator is seeded from the block position, so a given block gets the same answer
     * on every rebuild, and its first float is compared with 0.5.
     */
    private static boolean isVineEligible(class_2338 pos) {
        long seed = pos.method_10063(); // Stabiler Seed pro Block-Position
        class_5819 random = class_5819.method_43049(seed);
        return random.method_43057() < 0.5f; // 50% Chance für Ranken
    }

    /**
     * The seed comes from Objects.hash of the three coordinates and the face ordinal, so a face
     * keeps its texture across frames and rebuilds. Different faces of one block can get different
     * variants, and the bound 8 plus one gives names vine_1.png to vine_8.png.
     */
    private static class_2960 getVineTexture(class_2338 pos, class_2350 face) {
        long seed = Objects.hash(pos.method_10263(), pos.method_10264(), pos.method_10260(), face.ordinal());
        class_5819 random = class_5819.method_43049(seed);
        int variant = random.method_43048(8) + 1; // Varianten von 1 bis 8
        return new class_2960("prims-upside-down-mod", "textures/environment/vine_" + variant + ".png");
    }


    /**
     * The block's state and shape are read again from the current client world at draw time. A
     * block changed since the cache was built is drawn with its new shape, and an empty shape
     * returns before method_22903, so every method_22903 here reaches its matching method_22909.
     */
    private static void renderVineAtPosition(class_4587 matrices, class_2338 pos, class_2350 face, class_4597 vertexConsumers) {
        class_2680 blockState = class_310.method_1551().field_1687.method_8320(pos);
        class_265 shape = blockState.method_26218(class_310.method_1551().field_1687, pos);

        if (shape.method_1110()) return; // Keine Form

        class_238 boundingBox = shape.method_1107(); // Umschließende Bounding Box der Form
        class_2960 vineTexture = getVineTexture(pos, face);
        // A buffer is requested for each vine, with a layer built from that vine's own texture.
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(vineTexture));

// Kameraposition abrufen
        class_243 cameraPos = class_310.method_1551().field_1773.method_19418().method_19326();

// Blockmitte relativ zur Kamera
        class_243 renderPos = class_243.method_24953(pos).method_1020(cameraPos);
        // The per-face offsets, scale and rotation below are applied only between this call and
        // method_22909 after the quad, so they don't carry over to the next vine.
        matrices.method_22903();
        matrices.method_22904(renderPos.field_1352, renderPos.field_1351, renderPos.field_1350);


// Ranken positionieren, leicht vor der Fläche gegen Z-Fighting
        switch (face) {
            case field_11043: // North
                // With a box spanning 0 to 1 on every axis, the term along each face's own axis
                // comes to 0.501 outward on the minimum sides (1 − 1.501 or 0 − 0.501) and 1 −
                // 0.499 = 0.501 on the maximum sides. That places the quad just past the block
                // surface on that side.
                matrices.method_22904(boundingBox.field_1323 + 0.5, boundingBox.field_1322 - 0.5, boundingBox.field_1321 - 0.501);
                matrices.method_22905(
                        (float) (boundingBox.field_1320 - boundingBox.field_1323),
                        (float) (boundingBox.field_1325 - boundingBox.field_1322),
                        1.0f
                );
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
                break;
            case field_11035: // South
                // The two scaled axes always come from the box size along the axes the face spans,
                // so a half-height box gives a y scale of 0.5. The axis the quad faces keeps a
                // scale of 1.
                matrices.method_22904(boundingBox.field_1323 - 0.5, boundingBox.field_1322 - 0.5, boundingBox.field_1324 - 0.499);
                matrices.method_22905(
                        (float) (boundingBox.field_1320 - boundingBox.field_1323),
                        (float) (boundingBox.field_1325 - boundingBox.field_1322),
                        1.0f
                );
                break;
            case field_11034: // East
                // East and west scale z and y instead of x and y, and a 90° turn in opposite
                // directions lays the quad along that plane.
                matrices.method_22904(boundingBox.field_1320 - 0.499, boundingBox.field_1322 - 0.5, boundingBox.field_1321 + 0.5);
                matrices.method_22905(
                        1.0f,
                        (float) (boundingBox.field_1325 - boundingBox.field_1322),
                        (float) (boundingBox.field_1324 - boundingBox.field_1321)
                );
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90.0F));
                break;
            case field_11039: // West
                matrices.method_22904(boundingBox.field_1323 - 0.501, boundingBox.field_1322 - 0.5, boundingBox.field_1321 - 0.5);
                matrices.method_22905(
                        1.0f,
                        (float) (boundingBox.field_1325 - boundingBox.field_1322),
                        (float) (boundingBox.field_1324 - boundingBox.field_1321)
                );
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-90.0F));
                break;
            case field_11036: // Top
                // Top and bottom scale x and z, and the rotation uses field_40714 rather than
                // field_40716, with opposite signs for the two faces.
                matrices.method_22904(boundingBox.field_1323 - 0.5, boundingBox.field_1325 - 0.499F, boundingBox.field_1321 + 0.5);
                matrices.method_22905(
                        (float) (boundingBox.field_1320 - boundingBox.field_1323),
                        1.0f,
                        (float) (boundingBox.field_1324 - boundingBox.field_1321)
                );
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
                break;
            case field_11033: // Bottom
                matrices.method_22904(boundingBox.field_1323 - 0.5, boundingBox.field_1322 - 0.501F, boundingBox.field_1321 - 0.5);
                matrices.method_22905(
                        (float) (boundingBox.field_1320 - boundingBox.field_1323),
                        1.0f,
                        (float) (boundingBox.field_1324 - boundingBox.field_1321)
                );
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
                break;
        }

        // The quad is always 1 by 1; its final size comes only from the scale set in the switch.
        renderQuad(vertexConsumer, matrices, 1.0f, 1.0f);
        matrices.method_22909();
    }












    /**
     * Four vertices are emitted in order around the rectangle, (0,0), (width,0), (width,height)
     * and (0,height), in its z = 0 plane, with texture corners that match those positions. Every
     * vertex gets colour 255 on all four channels and the same constant values, so the quad has no
     * shading that depends on its location.
     */
    private static void renderQuad(class_4588 vertexConsumer, class_4587 matrices, float width, float height) {
        Matrix4f positionMatrix = matrices.method_23760().method_23761();

        // Render ein fest positioniertes Quad
        vertexConsumer.method_22918(positionMatrix, 0, 0, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(0, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_22914(0, 0, -1)
                .method_1344();

        vertexConsumer.method_22918(positionMatrix, width, 0, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(1, 0)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_22914(0, 0, -1)
                .method_1344();

        vertexConsumer.method_22918(positionMatrix, width, height, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(1, 1)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_22914(0, 0, -1)
                .method_1344();

        vertexConsumer.method_22918(positionMatrix, 0, height, 0)
                .method_1336(255, 255, 255, 255)
                .method_22913(0, 1)
                .method_22922(class_4608.field_21444)
                .method_22916(0xF000F0)
                .method_22914(0, 0, -1)
                .method_1344();
    }





}

/*
 * Runs a timed event for each player in serverWorld carrying ModEffects.BLEEDING, driven by that
 * effect's remaining duration. As the duration counts down, tick() first flips nearby blocks, then
 * gives the player two effects and a sound, then places gates and spawns a Demogorgon. The tests
 * hit single duration values, so they fire only if tick() runs on the tick the effect holds that
 * value. The gate and spawn helpers are static and are shared with teleportPlayer, along with the
 * static gateDelays map. The per-instance demogorgons map is trimmed every tick to the players
 * still bleeding.
 */
package prim.upsidedown.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import prim.upsidedown.ModBlocks;
import prim.upsidedown.ModEffects;
import prim.upsidedown.ModEntities;
import prim.upsidedown.ModSounds;
import prim.upsidedown.blocks.floorgate;
import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;

public class BleedingKidnapGoal {
    private final class_3218 serverWorld;
    /**
     * Pairs each player with the Demogorgon spawned behind them. A second put for the same player
     * replaces the first entry, and the end of tick() drops players that no longer match.
     */
    private final Map<class_3222, DemogorgonEntity> demogorgons = new HashMap<>();
    public class_2248 gateSpawnBlock;

    public BleedingKidnapGoal(class_3218 serverWorld) {
        this.serverWorld = serverWorld;
    }

    public void tick() {
        // Selects only players for which method_6059(BLEEDING) is true. The same list is used
        // after the loop to trim demogorgons.
        List<class_3222> players = serverWorld.method_18766(player -> player.method_6059(ModEffects.BLEEDING));

        for (class_3222 player : players) {
            class_1293 bleedingEffect = player.method_6112(ModEffects.BLEEDING);
            // A null effect skips only this player, for this tick.
            if (bleedingEffect == null) continue;

            int duration = bleedingEffect.method_5584();

            // Durations count down, so this window covers the even values from 460 down to 342: 60
            // calls, each flipping the blocks in a radius of 10. An even number of flips leaves
            // them as they started, if tick() sees every value.
            if (duration <= 460 && duration > 340 && duration % 2 == 0) {
                toggleRedstoneLamps(serverWorld, player.method_24515(), true, 10);
            }
            // At exactly 340 both effects last 180 ticks, so they run out around duration 160. The
            // sound plays at the player's block position.
            if (duration == 340) {
                freezePlayer(player);
                playCustomSound(serverWorld, player.method_24515(), ModSounds.DEMOGORGON_PREPARE);
            }
            // 201 comes 139 ticks after the 340 step. serverWorld is passed as the world for gates
            // and spawning, whichever dimension it is.
            if (duration == 201) {
                afterTeleportEvent(player, serverWorld);
            }
        }

        // This runs after the loop, so players whose effect ended, or who are not in this world,
        // lose their entry. The Demogorgon entity itself stays in the world.
        demogorgons.keySet().removeIf(player -> !players.contains(player));
    }

    /**
     * Visits every position in the cube from playerPos minus radius to playerPos plus radius;
     * radius 10 gives 21 × 21 × 21 = 9261 positions. Only blocks matching class_2246.field_10524
     * are changed. With blink true, their class_2741.field_12548 boolean is flipped; with blink
     * false, it is set to false.
     */
    public static void toggleRedstoneLamps(class_3218 world, class_2338 playerPos, boolean blink, int radius) {
        class_2338.method_20437(playerPos.method_10069(-radius, -radius, -radius), playerPos.method_10069(radius, radius, radius))
                .forEach(pos -> {
                    if (world.method_8320(pos).method_27852(class_2246.field_10524)) {
                        boolean powered = world.method_8320(pos).method_11654(class_2741.field_12548);
                        world.method_8501(pos, world.method_8320(pos).method_11657(class_2741.field_12548, blink ? !powered : false));
                    }
                });
    }

    private void spawnDemogorgon(class_3218 world, class_3222 player) {
        // Offsets the player position by method_5720 scaled by -3.
        class_243 spawnVec = player.method_19538().method_1019(player.method_5720().method_1021(-3.0)); // 3 блока позади игрока
        // The (int) casts truncate toward zero, so a negative coordinate rounds up: -2.7 becomes
        // -2, not -3.
        class_2338 spawnPos = new class_2338((int) spawnVec.field_1352, (int) spawnVec.field_1351, (int) spawnVec.field_1350);

        DemogorgonEntity demogorgon = ModEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            // This path sets method_5977 to true, while spawnDemogorgonFromGate sets it to false.
            // The entity is centred on the block and takes the player's method_36454 value.
            demogorgon.method_5977(true);
            demogorgon.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, player.method_36454(), 0.0f);
            world.method_8649(demogorgon); // Спавним Демогоргона в мире
            demogorgons.put(player, demogorgon); // Добавляем Демогоргона в мапу для отслеживания
        }
    }

    private void forcePlayerLookAtDemogorgon(class_3222 player) {
        DemogorgonEntity demogorgon = demogorgons.get(player);
        if (demogorgon == null) return;


        class_243 demogorgonPos = demogorgon.method_19538();
        class_243 lookDirection = demogorgonPos.method_1020(player.method_19538()).method_1029();


        // Pitch comes from the y part of the unit vector: straight up gives asin(1) = 90, which is
        // negated to -90. Yaw is atan2(z, x) minus 90, so a target along +z (x = 0, z = 1) gives
        // 90 - 90 = 0.
        double pitch = -Math.toDegrees(Math.asin(lookDirection.field_1351));
        double yaw = Math.toDegrees(Math.atan2(lookDirection.field_1350, lookDirection.field_1352)) - 90;


        player.method_36456((float) yaw);
        player.method_36457((float) pitch);


        // method_14372 runs only after both angles are set.
        player.field_13987.method_14372();

        System.out.println("Forced player to look at Demogorgon: " + player.method_5477().getString());
    }

    private void freezePlayer(class_3222 player) {
        // Both effects last 180 ticks, the first at level 255 and the second at 0, each with the
        // flags false, false, true.
        player.method_6092(new class_1293(class_1294.field_5909, 180, 255, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5919, 180, 0, false, false, true));
    }
    /**
     * Acts only when the player's own world is class_1937.field_25179 and the world under
     * UPSIDE_DOWN_DIMENSION_KEY exists; a missing world only prints an error. The destination is
     * whichever of the two worlds currentWorld is not.
     */
    public static void teleportPlayer(class_3222 player, class_3218 currentWorld) {
        if (player.method_37908().method_27983().equals(class_1937.field_25179)) { // Проверяем, находится ли игрок в Overworld
            class_3218 upsideDownWorld = currentWorld.method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
            if (upsideDownWorld != null) {

                class_3218 targetWorld = currentWorld.method_27983().equals(upsidedown.UPSIDE_DOWN_DIMENSION_KEY)
                        ? currentWorld.method_8503().method_3847(class_1937.field_25179)
                        : upsideDownWorld;


                // force is false here, so once the marker exists, repeated teleports do not copy
                // the region files again.
                if (currentWorld.method_27983().equals(class_1937.field_25179)) {
                    UpsideDownInitializer.initialize(targetWorld, upsideDownWorld, player, false);
                }


                // The player keeps the same block position in the new world: y is the block's
                // bottom, and x and z are offset by 0.5.
                class_2338 targetPos = class_2338.method_49638(player.method_19538());
                player.method_14251(targetWorld, targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, player.method_36454(), player.method_36455());

                // Gate placement and spawning always use upsideDownWorld, whichever world
                // targetWorld is.
                afterTeleportEvent(player, upsideDownWorld);
            } else {
                System.err.println("Upside Down world not found!");
            }
        }
    }


    /**
     * The box is clamped in y to method_31607 and method_31600 but not in x or z. The predicate
     * accepts every DemogorgonEntity inside the box.
     */
    private static List<DemogorgonEntity> findDemogorgonsInRadius(class_3218 world, class_2338 center, int radius) {
        List<DemogorgonEntity> demogorgons = new ArrayList<>();
        int startX = center.method_10263() - radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius);
        int startZ = center.method_10260() - radius;
        int endX = center.method_10263() + radius;
        int endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int endZ = center.method_10260() + radius;

        for (DemogorgonEntity demogorgon : world.method_8390(DemogorgonEntity.class, new class_238(startX, startY, startZ, endX, endY, endZ), entity -> true)) {
            demogorgons.add(demogorgon);
            System.out.println("Found Demogorgon at: " + demogorgon.method_24515());
        }
        System.out.println("Total Demogorgons found: " + demogorgons.size());
        return demogorgons;
    }
    /**
     * If a ground spot is found near the player, floorgate.gateSpawn runs at that same position in
     * both dimensions and one Demogorgon spawns there. Then gateDelays is walked: an entry with
     * ticks left is decremented. An entry at zero spawns a Demogorgon at its gate, unless one
     * already stands within 50 blocks of the player.
     */
    private static void afterTeleportEvent(class_3222 player, class_3218 upsideDownWorld) {
        class_2338 groundPos = findRandomGroundPosition(upsideDownWorld, player.method_24515());
        if (groundPos != null) {
            // Both worlds are fetched from the server by key rather than taken from the parameter,
            // so the gates are placed in each dimension.
            class_3218 upsideDown = upsideDownWorld.method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
            class_3218 overworld = upsideDownWorld.method_8503().method_3847(class_1937.field_25179);

            floorgate.gateSpawn(groundPos, upsideDown);
            floorgate.gateSpawn(groundPos, overworld);

            spawnDemogorgonFromGate(upsideDownWorld, groundPos, player);
            System.out.println("Spawning Demogorgon from gate at: " + groundPos);
        }

        // Removals are collected and applied after the loop, because removing from a HashMap while
        // iterating its entrySet throws ConcurrentModificationException.
        List<class_2338> toRemove = new ArrayList<>();
        for (Map.Entry<class_2338, Integer> entry : gateDelays.entrySet()) {
            class_2338 pos = entry.getKey();
            int ticksLeft = entry.getValue();
            System.out.println("Processing gate delay at: " + pos + " with " + ticksLeft + " ticks remaining.");
            if (ticksLeft > 0) {
                gateDelays.put(pos, ticksLeft - 1);
                System.out.println("Decremented gate delay at: " + pos + " to " + (ticksLeft - 1) + " ticks.");
                break;
            }
            class_2338 playerPos = player.method_24515();
            List<DemogorgonEntity> nearbyDemogorgons = findDemogorgonsInRadius(upsideDownWorld, playerPos, 50); // Радиус 50 блоков

            // A gate with a Demogorgon nearby keeps its entry and is tested again on the next
            // call.
            if (!nearbyDemogorgons.isEmpty()) {
                System.out.println("There is already a Demogorgon nearby. No new ones will be spawned.");
                continue;
            }

            // Спавним Demogorgon, если поблизости их нет
            spawnDemogorgonFromGate(upsideDownWorld, pos, player);
            System.out.println("Spawning Demogorgon from gate at: " + pos);
            toRemove.add(pos);
        }
        for (class_2338 pos : toRemove) {
            gateDelays.remove(pos);
            System.out.println("Removed gate delay at: " + pos);
        }
    }

    /**
     * Scans x, then y, then z from the low corner and returns the first position matching
     * ModBlocks.FLOOR_GATE, or null. For radius r that is up to (2r + 1)³ reads, with y clamped to
     * the world bounds.
     */
    private class_2338 findFloorGateInRadius(class_3218 world, class_2338 center, int radius) {
        int startX = center.method_10263() - radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius);
        int startZ = center.method_10260() - radius;
        int endX = center.method_10263() + radius;
        int endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int endZ = center.method_10260() + radius;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (world.method_8320(pos).method_27852(ModBlocks.FLOOR_GATE)) {
                        System.out.println("Found Floor Gate at: " + pos);
                        return pos;
                    }
                }
            }
        }
        System.out.println("No Floor Gate found within " + radius + " blocks of: " + center);
        return null;
    }

    private void playCustomSound(class_3218 world, class_2338 pos, class_3414 soundEvent) {
        world.method_8396(null, pos, soundEvent, class_3419.field_15251, 1.5f, 1.0f);
    }

    /**
     * Static, so every instance and the static teleport path share it. Keys are gate positions,
     * and values are the ticks left before a spawn.
     */
    private static final Map<class_2338, Integer> gateDelays = new HashMap<>();

    /**
     * Tries 10 random columns, each offset by method_43048(range) minus range / 2 (that is, 10) in
     * x and in z. Each column is scanned down from one below method_31600 until a state passes
     * method_26225. Returns the first match, or null after 10 misses.
     */
    private static class_2338 findRandomGroundPosition(class_3218 world, class_2338 center) {
        int range = 20;
        for (int i = 0; i < 10; i++) {
            int x = center.method_10263() + world.method_8409().method_43048(range) - range / 2;
            int z = center.method_10260() + world.method_8409().method_43048(range) - range / 2;
            int y = world.method_31600() - 1;

            class_2338 pos = new class_2338(x, y, z);
            // The loop stops at method_31607 without testing it; the check after the loop covers
            // that last row.
            while (y > world.method_31607() && !world.method_8320(pos).method_26225()) {
                y--;
                pos = new class_2338(x, y, z);
            }

            if (world.method_8320(pos).method_26225()) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Roar, particle and entity all sit one block above gatePos in y; the sound and the entity are
     * centred in x and z. The particle gets motion (0, 0.1, 0).
     */
    private static void spawnDemogorgonFromGate(class_3218 world, class_2338 gatePos, class_3222 player) {

        world.method_8396(null, gatePos, ModSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1.5f, 1.0f);


        world.method_8406(class_2398.field_11214, gatePos.method_10263() + 0.5, gatePos.method_10264() + 1, gatePos.method_10260() + 0.5, 0.0, 0.1, 0.0);


        DemogorgonEntity demogorgon = ModEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            demogorgon.method_5808(gatePos.method_10263() + 0.5, gatePos.method_10264() + 1, gatePos.method_10260() + 0.5, player.method_36454(), 0.0f);
            demogorgon.method_5977(false);
            world.method_8649(demogorgon);
            System.out.println("Demogorgon spawned from Gate at: " + gatePos);
        }
    }
}

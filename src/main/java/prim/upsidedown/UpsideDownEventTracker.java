/*
 * Counts ticks of the Upside Down while any player is there. When the count reaches a random delay
 * of 2400 to 6000 ticks, it spawns a Demogorgon on ground near a random player and plays a roar.
 * The counter and the current delay live in the instance, so every call to tick shares one
 * countdown. A new delay is drawn after each countdown completes.
 */
package prim.upsidedown;

import static prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY;

import java.util.List;
import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3486;

import prim.upsidedown.entity.DemogorgonEntity;

public class UpsideDownEventTracker {
    private static final int MIN_DELAY = 2400;  // Minimum 2 minutes in ticks
    private static final int MAX_DELAY = 6000;  // Maximum 5 minutes in ticks
    private int nextSpawnDelay = getRandomDelay();
    private int demogorgonSpawnTimer = 0;

    private int getRandomDelay() {
        // Generate a random number between MIN_DELAY and MAX_DELAY
        Random random = new Random();
        // nextInt(3601) yields 0 to 3600, so the delay runs from 2400 to 6000 inclusive.
        return MIN_DELAY + random.nextInt(MAX_DELAY - MIN_DELAY + 1);
    }

    public void tick(class_3218 world) {
        if(!world.method_27983().equals(UPSIDE_DOWN_DIMENSION_KEY)){
            return;
        }
        List<class_3222> players = world.method_18456(); // Get online players
        // With no players the counter neither advances nor resets, so the countdown pauses until
        // someone returns.
        if (players.isEmpty()) return; // Exit if no players are online to avoid unnecessary ticking

        if (!world.method_27983().equals(UPSIDE_DOWN_DIMENSION_KEY)) {
            return;
        }

        System.out.println(demogorgonSpawnTimer + " ticks out of " + this.nextSpawnDelay);
        // Increment the timer
        demogorgonSpawnTimer++;
        System.out.println(demogorgonSpawnTimer + " ticks out of " + this.nextSpawnDelay);
        // When the timer hits the random delay, spawn the Demogorgon
        if (demogorgonSpawnTimer == nextSpawnDelay) {
            System.out.println("Countdown complete! Spawning Demogorgon!");
            spawnDemogorgonNearRandomPlayer(world);
            // The countdown restarts even when no ground spot was found, so a failed spawn waits a
            // full new delay.
            demogorgonSpawnTimer = 0;
            // Reset the timer and get a new random delay for the next spawn
            nextSpawnDelay = getRandomDelay();
            System.out.println("Next spawn delay set to: " + nextSpawnDelay + " ticks.");
        }
    }

    private void spawnDemogorgonNearRandomPlayer(class_3218 world) {
        List<class_3222> players = world.method_18456();
        if (players.isEmpty()) return;

        // Select a random player
        class_3222 targetPlayer = players.get(world.method_8409().method_43048(players.size()));
        spawnDemogorgonWithRoar(world, targetPlayer);
    }

    private void spawnDemogorgonWithRoar(class_3218 world, class_3222 player) {
        int range = 5;
        class_2338 playerPos = player.method_24515();
        // nextInt(10) minus 5 gives an offset of -5 to 4 on x and z; y stays at the player's
        // block.
        class_2338 spawnPos = playerPos.method_10069(
                world.method_8409().method_43048(range * 2) - range,
                0,
                world.method_8409().method_43048(range * 2) - range
        );

        class_2338 groundPos = findGroundPosition(world, spawnPos);
        if (groundPos == null) {
            System.out.println("No valid ground position found near player.");
            return;
        }

        DemogorgonEntity demogorgon = ModEntities.DEMOGORGON.method_5883(world);
        if (demogorgon != null) {
            demogorgon.method_5808(groundPos.method_10263() + 0.5, groundPos.method_10264(), groundPos.method_10260() + 0.5, 0, 0);
            world.method_8649(demogorgon);
            world.method_8396(null, groundPos, ModSounds.DEMOGORGON_ROAR, class_3419.field_15251, 1.5F, 1.0F);
            System.out.println("Demogorgon spawned near " + player.method_5477().getString() + " at " + groundPos);
        }
    }

    /**
     * Walks down from the given y until the state passes the solid test or the world bottom is
     * reached. The spot is accepted only if the two positions above pass method_26215 and the
     * ground block's fluid matches neither tag; otherwise the method returns null.
     */
    private class_2338 findGroundPosition(class_3218 world, class_2338 pos) {
        int y = pos.method_10264();
        class_2338.class_2339 mutable = new class_2338.class_2339(pos.method_10263(), y, pos.method_10260());

        while (y > world.method_31607() && !world.method_8320(mutable).method_26225()) {
            y--;
            mutable.method_33098(y);
        }

        // The loop can stop at the bottom on a block that is not solid, so solidity is checked
        // again here, and such a column yields null.
        if (world.method_8320(mutable).method_26225()) {
            class_2338 abovePos = mutable.method_10084();
            class_2338 twoAbovePos = abovePos.method_10084();

            if (world.method_8320(abovePos).method_26215() && world.method_8320(twoAbovePos).method_26215() &&
                    !world.method_8320(mutable).method_26227().method_15767(class_3486.field_15518) &&
                    !world.method_8320(mutable).method_26227().method_15767(class_3486.field_15517)) {
                return mutable.method_10062();
            }
        }
        return null;
    }
}

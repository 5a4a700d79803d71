/*
 * Each Overworld tick, this emits one particle in the upside-down dimension, when that dimension
 * is loaded, at the coordinates of every tracked Overworld redstone wire and lamp. It also lets
 * players there switch those Overworld blocks. Block-change hooks keep two static position sets
 * current, and the tick hook walks them. A player within 1.0 of a block's centre powers a wire to
 * 15 or lights a lamp, and the block is flagged in the shared map. When no player is near, only
 * flagged blocks are turned back off.
 */
package prim.upsidedown.mixin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class RedstoneParticleMixin {
    /**
     * Overworld positions whose block is a wire; entries are added as wires appear and dropped
     * when one is replaced by something else.
     */
    private static final Set<class_2338> activeRedstonePositions = new HashSet<>();
    /**
     * Same bookkeeping for lamp positions.
     */
    private static final Set<class_2338> redstoneLampPositions = new HashSet<>();
    /**
     * True while a wire was powered, or a lamp lit, by a nearby Upside Down player; reset stores
     * false instead of removing the entry.
     */
    private static final Map<class_2338, Boolean> manuallyActivatedRedstone = new HashMap<>();

    // Tracks redstone wire and lamp positions as blocks change in the Overworld
    @Inject(method = "onBlockChanged", at = @At("HEAD"))
    private void onBlockChanged(class_2338 pos, class_2680 oldState, class_2680 newState, CallbackInfo ci) {
        class_3218 overworld = (class_3218) (Object) this;

        // Both hooks share this check, so the static sets only receive Overworld positions.
        if (overworld.method_27983() != class_1937.field_25179) {
            return; // Only affect Overworld
        }

        if (newState.method_26204() instanceof class_2457) {
            activeRedstonePositions.add(pos);
        } else if (oldState.method_26204() instanceof class_2457) {
            activeRedstonePositions.remove(pos);
            manuallyActivatedRedstone.remove(pos);
        }

        if (newState.method_26204() instanceof class_2453) {
            redstoneLampPositions.add(pos);
        } else if (oldState.method_26204() instanceof class_2453) {
            redstoneLampPositions.remove(pos);
            manuallyActivatedRedstone.remove(pos);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void onWorldTick(CallbackInfo ci) {
        class_3218 overworld = (class_3218) (Object) this;

        if (overworld.method_27983() != class_1937.field_25179) {
            return; // Only affect Overworld
        }

        spawnParticlesForRedstone(overworld);
    }

    private void spawnParticlesForRedstone(class_3218 overworld) {
        MinecraftServer server = overworld.method_8503();
        // The key is rebuilt each tick from the dimension id. If the server has no such world, the
        // lookup returns null and this tick does nothing.
        class_5321<class_1937> upsideDownKey = class_5321.method_29179(
                class_5321.method_29180(new class_2960("minecraft", "dimension")),
                new class_2960("prims-upside-down-mod", "upsidedown")
        );
        class_3218 upsideDown = server.method_3847(upsideDownKey);

        if (upsideDown != null) {
            // Handle redstone components. A copy, since powering a wire can change a wire not yet
            // tracked, which adds it to the set.
            for (class_2338 pos : new HashSet<>(activeRedstonePositions)) {
                spawnParticles(upsideDown, pos);
                checkPlayerInteraction(upsideDown, pos, overworld);
            }

            // Handle redstone lamps
            for (class_2338 pos : redstoneLampPositions) {
                spawnParticles(upsideDown, pos);
                checkLampInteraction(upsideDown, pos, overworld);
            }
        }
    }

    private void spawnParticles(class_3218 world, class_2338 pos) {
        // Adding 0.5 to each coordinate puts the point at the block's centre, e.g. block (10, 64,
        // -3) gives (10.5, 64.5, -2.5).
        class_243 particlePos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        // One particle with zero spread and speed, sent through the upside-down world, so players
        // there see it at the Overworld block's coordinates.
        world.method_14199(class_2398.field_28479, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Powers the Overworld wire while an upside-down player stands near its coordinates, and
     * undoes that once none remain.
     */
    private void checkPlayerInteraction(class_3218 upsideDown, class_2338 redstonePos, class_3218 overworld) {
        boolean playerNearby = false;
        for (class_3222 player : upsideDown.method_18456()) {
            class_243 playerPos = player.method_19538();
            // Positions of players in the other dimension are compared directly with the Overworld
            // block's centre, using a range of 1.0.
            if (playerPos.method_24802(new class_243(redstonePos.method_10263() + 0.5, redstonePos.method_10264() + 0.5, redstonePos.method_10260() + 0.5), 1.0)) {
                playerNearby = true;
                // The flag stops a player who stays near from re-powering the wire every tick.
                if (!manuallyActivatedRedstone.getOrDefault(redstonePos, false)) {
                    manuallyActivatedRedstone.put(redstonePos, true);
                    activateRedstone(overworld, redstonePos);
                }
                // One nearby player is enough, so the search stops at the first.
                break;
            }
        }

        // Wires powered by ordinary redstone are never flagged, so they are not reset here.
        if (!playerNearby && manuallyActivatedRedstone.getOrDefault(redstonePos, false)) {
            resetRedstone(overworld, redstonePos);
        }
    }

    private void activateRedstone(class_3218 overworld, class_2338 pos) {
        class_2680 state = overworld.method_8320(pos);
        if (state.method_26204() instanceof class_2457) {
            // 15 is the highest power a wire holds.
            class_2680 poweredState = state.method_11657(class_2457.field_11432, 15);
            // Flag 3 notifies neighbours and sends the change to clients.
            overworld.method_8652(pos, poweredState, 3);
            // An extra neighbour update lets connected components react to the new power level.
            overworld.method_8408(pos, poweredState.method_26204());
        }
    }

    private void resetRedstone(class_3218 overworld, class_2338 pos) {
        class_2680 state = overworld.method_8320(pos);
        if (state.method_26204() instanceof class_2457) {
            class_2680 unpoweredState = state.method_11657(class_2457.field_11432, 0);
            overworld.method_8652(pos, unpoweredState, 3);
            overworld.method_8408(pos, unpoweredState.method_26204());
            manuallyActivatedRedstone.put(pos, false);
        }
    }

    /**
     * Lights the Overworld lamp while an upside-down player is near its coordinates, and unlights
     * it once none remain.
     */
    private void checkLampInteraction(class_3218 upsideDown, class_2338 lampPos, class_3218 overworld) {
        boolean playerNearby = false;
        for (class_3222 player : upsideDown.method_18456()) {
            class_243 playerPos = player.method_19538();
            if (playerPos.method_24802(new class_243(lampPos.method_10263() + 0.5, lampPos.method_10264() + 0.5, lampPos.method_10260() + 0.5), 1.0)) {
                playerNearby = true;
                class_2680 state = overworld.method_8320(lampPos);
                // A lamp that is already lit is left alone and not flagged, so a lamp lit by other
                // means is never switched off by this code.
                if (state.method_26204() instanceof class_2453 && !state.method_11654(class_2453.field_11413)) {
                    class_2680 litState = state.method_11657(class_2453.field_11413, true);
                    overworld.method_8652(lampPos, litState, 3);
                    manuallyActivatedRedstone.put(lampPos, true);
                }
                break;
            }
        }

        // With no player near, only a lamp this class lit is switched off.
        if (!playerNearby && manuallyActivatedRedstone.getOrDefault(lampPos, false)) {
            class_2680 state = overworld.method_8320(lampPos);
            if (state.method_26204() instanceof class_2453 && state.method_11654(class_2453.field_11413)) {
                class_2680 unlitState = state.method_11657(class_2453.field_11413, false);
                overworld.method_8652(lampPos, unlitState, 3);
            }
            // The flag is cleared even if the lamp was already unlit, so this off step runs only
            // once per activation.
            manuallyActivatedRedstone.put(lampPos, false);
        }
    }
}

/*
 * A temporary gate block with its own block entity that moves server players between the overworld
 * and the Upside Down and then closes itself. Normal placement or gateSpawn puts the gate down,
 * records in the block entity what it replaced, and schedules a tick. Each tick bumps the entity's
 * counter and reschedules; at 200 the recorded state is written back at the same position in both
 * dimensions. A player who reaches the block's centre plane is teleported to the same coordinates
 * in the other dimension, limited by a per-player cooldown kept in a static map.
 */
package prim.upsidedown.blocks;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import prim.upsidedown.ModBlocks;
import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.dimension.upsidedown;

public class floorgate extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Maps a player UUID to the wall-clock millisecond of that player's last teleport. Because it
     * is static, every floorgate in every world shares it.
     */
    private static final HashMap<UUID, Long> teleportCooldowns = new HashMap<>();
    /**
     * Milliseconds, so the same player waits five seconds of real time between teleports.
     */
    private static final long COOLDOWN_TIME = 5000;

    public boolean hasBlockEntity(class_2680 state) {
        return true;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FloorGateBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Ticks are scheduled only on the server; the first one fires a tick later and starts the
        // close countdown.
        if (!world.field_9236) {
            world.method_39279(pos, this, 1);
        }

        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            // A hand-placed gate has nothing to restore, so it records air and closes into empty
            // space.
            floorGate.setPriorBlock(class_2246.field_10124.method_9564());
        }


    }

    public static void gateSpawn(class_2338 pos, class_3218 world) {
        // Read before the gate overwrites the position, so the entity can put this block back when
        // the gate closes.
        class_2680 lastBlock = world.method_8320(pos);
        world.method_8501(pos, ModBlocks.FLOOR_GATE.method_9564());

        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            floorGate.setPriorBlock(lastBlock);
            // Scheduled here because setting the block state directly does not go through the
            // placement method above.
            world.method_39279(pos, ModBlocks.FLOOR_GATE, 1);
        }
    }


    // After 200 ticks the gate closes and the replaced block is restored in both dimensions
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9588(state, world, pos, random);
        // Each gate counts in its own block entity, which writes the count to NBT.
        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            System.out.println("Ticks till gate close: " + floorGate.ticksTillGateClose);
            // The counter starts at 0 and rises by one per tick. So 200 ticks pass before the tick
            // that sees 200 closes the gate, about ten seconds at 20 ticks per second.
            if(floorGate.ticksTillGateClose == 200) {
                class_3218 upsideDown = world.method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
                class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);

                if (floorGate.getPriorBlock() == null) {
                    floorGate.setPriorBlock(class_2246.field_10124.method_9564());
                }
                // Both dimensions get the same block at the same coordinates. This also overwrites
                // whatever stands at that position in the world this gate is not in.
                upsideDown.method_8501(pos, floorGate.getPriorBlock());
                overworld.method_8501(pos, floorGate.getPriorBlock());

                floorGate.ticksTillGateClose = 0;
            } else {
                floorGate.ticksTillGateClose += 1;
                // Marked dirty so the new count is saved, letting a reload resume the countdown
                // instead of restarting it.
                floorGate.method_5431();
            }
        }
        // Rescheduled on every pass, including the closing one, so the counter advances once per
        // game tick.
        world.method_39279(pos, this, 1);
    }


    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The block-with-entity parent would otherwise render nothing; MODEL draws the block's
        // model.
        return class_2464.field_11458;
    }

    public floorgate(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // With no collision box, players walk into the block's space and trigger the collision
        // callback that drives teleporting.
        return class_259.method_1073();
    }

    private class_243 getPortalFrontOffset(class_2350 facing) {
        // Every branch yields a zero vector, so the front point is simply the block centre.
        return switch (facing) {
            case field_11043 -> new class_243(0, 0, 0);
            case field_11035 -> new class_243(0, 0, 0);
            case field_11039 -> new class_243(0, 0, 0);
            case field_11034 -> new class_243(0, 0, 0);
            default -> class_243.field_1353;
        };
    }

    private float fixYaw(float originalYaw, class_2350 facing) {
        return switch (facing) {
            // Sets an absolute yaw for the gate's facing in the game's convention and discards the
            // player's own yaw. The default branch covers only non-horizontal values, which the
            // facing property never holds.
            case field_11043 -> 180;
            case field_11035 -> 0;
            case field_11039 -> 90;
            case field_11034 -> -90;
            default -> originalYaw;
        };
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_3222 serverPlayer) {
            class_2350 portalFacing = state.method_11654(FACING);
            class_243 playerPos = serverPlayer.method_19538();
            class_243 portalFrontCenter = class_243.method_24953(pos).method_1019(getPortalFrontOffset(portalFacing));

            // Signed distance of the player in front of the centre along the facing. Example for
            // north with the block at z 10: the centre is z 10.5, so a player at z 10.45 gives
            // 0.05 and triggers, while one at z 10.2 gives 0.3 and does not.
            double distance = switch (portalFacing) {
                case field_11043 -> portalFrontCenter.field_1350 - playerPos.field_1350;
                case field_11035 -> playerPos.field_1350 - portalFrontCenter.field_1350;
                case field_11039 -> portalFrontCenter.field_1352 - playerPos.field_1352;
                case field_11034 -> playerPos.field_1352 - portalFrontCenter.field_1352;
                default -> 1.0;
            };

            if (distance < 0.1) {
                UUID playerId = serverPlayer.method_5667();
                long currentTime = System.currentTimeMillis();

                // A player never seen defaults to 0 and passes at once. After a teleport at 1000
                // ms, a touch at 5500 fails because 6000 is not below 5500, and a touch at 6001
                // passes.
                if (teleportCooldowns.getOrDefault(playerId, 0L) + COOLDOWN_TIME < currentTime) {
                    teleportPlayer(serverPlayer, state, world, pos);
                    // Stamped even when teleportPlayer returns early for a missing dimension, so
                    // the error message also repeats at most every five seconds.
                    teleportCooldowns.put(playerId, currentTime);
                }
            }
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Faces opposite the placer's horizontal facing, so the gate looks toward the player who
        // placed it.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    private void teleportPlayer(class_3222 player, class_2680 state, class_1937 world, class_2338 pos) {
        class_3218 serverWorld = (class_3218) world;
        MinecraftServer server = serverWorld.method_8503();
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);

        if (overworld == null || upsideDown == null) {
            if (player != null) {
                player.method_7353(class_2561.method_43470("Error: Missing required dimensions."), false);
            }
            return;
        }

        // Leaving the Upside Down targets the overworld; any other dimension, not only the
        // overworld, targets the Upside Down.
        class_3218 targetWorld = serverWorld.method_27983().equals(upsidedown.UPSIDE_DOWN_DIMENSION_KEY) ? overworld : upsideDown;

        if(serverWorld.method_27983().equals(class_1937.field_25179)) {
            UpsideDownInitializer.initialize(overworld, upsideDown, player, false);
        }

        // The target is the player's current block, floored. Example: a player at (12.3, 64.0,
        // -5.7) floors to (12, 64, -6) and lands at (12.5, 64, -5.5) in the target world, keeping
        // pitch.
        class_2338 targetPos = class_2338.method_49638(player.method_19538());

        player.method_14251(
                targetWorld,
                targetPos.method_10263() + 0.5,
                targetPos.method_10264(),
                targetPos.method_10260() + 0.5,
                fixYaw(player.method_36454(), state.method_11654(FACING)),
                player.method_36455()
        );
    }
}

/*
 * A gate block that sends a server player between the overworld and the Upside Down, landing at
 * the same coordinates without building anything at the destination. Its empty collision box lets
 * the player walk into the block, and the collision callback measures how far the player is in
 * front of the centre along the facing. That callback checks a five-second per-player cooldown
 * kept in a static map and then calls teleportPlayer, which picks the target world and moves the
 * player.
 */
package prim.upsidedown.blocks;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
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
import net.minecraft.server.MinecraftServer;

import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.dimension.upsidedown;

public class mothergate extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Static, so it is shared by every mothergate and separate from the maps of the other gate
     * classes.
     */
    private static final HashMap<UUID, Long> teleportCooldowns = new HashMap<>();
    private static final long COOLDOWN_TIME = 5000;

    public mothergate(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // No collision, so entering the block space fires the collision callback below.
        return class_259.method_1073();
    }


    private class_243 getPortalFrontOffset(class_2350 facing) {
        return switch (facing) {
            // Each facing gives a zero offset, so distances are measured from the block centre.
            case field_11043 -> new class_243(0, 0, 0);
            case field_11035 -> new class_243(0, 0, 0);
            case field_11039 -> new class_243(0, 0, 0);
            case field_11034 -> new class_243(0, 0, 0);
            default -> class_243.field_1353;
        };
    }

    private float fixYaw(float originalYaw, class_2350 facing) {
        return switch (facing) {
            // Replaces the player's yaw with a fixed value for the gate's facing; the default
            // branch keeps the original yaw only for non-horizontal values.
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

            // Example for west with the block at x -4: the centre is x -3.5, so a player at x
            // -3.45 gives -0.05 and triggers, while one at x -3.8 gives 0.3 and does not.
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

                // A new player defaults to 0 and passes; a repeat must come more than 5000 ms
                // after the stored time.
                if (teleportCooldowns.getOrDefault(playerId, 0L) + COOLDOWN_TIME < currentTime) {
                    teleportPlayer(serverPlayer, state, world, pos);
                    teleportCooldowns.put(playerId, currentTime);
                }
            }
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Faces back toward the player who places it.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    private void teleportPlayer(class_3222 player, class_2680 state, class_1937 world, class_2338 pos) {
        class_3218 serverWorld = (class_3218) world;
        MinecraftServer server = serverWorld.method_8503();
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);

        // Either dimension missing stops the teleport after a chat message to the player.
        if (overworld == null || upsideDown == null) {
            if (player != null) {
                player.method_7353(class_2561.method_43470("Error: Missing required dimensions."), false);
            }
            return;
        }

        // From the Upside Down the target is the overworld; from anywhere else it is the Upside
        // Down.
        class_3218 targetWorld = serverWorld.method_27983()
                .equals(upsidedown.UPSIDE_DOWN_DIMENSION_KEY) ? overworld : upsideDown;

        if(serverWorld.method_27983().equals(class_1937.field_25179)) {
            // Runs only when the player leaves the overworld, before the move.
            UpsideDownInitializer.initialize(overworld, upsideDown, player, false);
        }

        // Example: a player at (-0.4, 70.9, 8.0) floors to (-1, 70, 8) and lands at (-0.5, 70,
        // 8.5), dropping the fractional height.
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

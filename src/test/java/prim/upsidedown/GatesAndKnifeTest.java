/*
 * Covers the gate blocks and the knife. Walking into a gate or mother gate moves the player to the
 * same spot in the other world, and placed gates face the placer. A spawned floor gate keeps the
 * block it replaced and puts that block back in both worlds after 200 of its own ticks. Using the
 * knife hurts the player and resets bleeding.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import prim.upsidedown.blocks.FloorGateBlockEntity;
import prim.upsidedown.blocks.floorgate;
import prim.upsidedown.blocks.gateblock;
import prim.upsidedown.dimension.upsidedown;

class GatesAndKnifeTest {
    private static final class_2338 AT = new class_2338(0, 64, 0);

    private static class_3218 overworld(Launcher launcher) { return launcher.server.method_3847(class_1937.field_25179); }

    private static class_3218 upsideDown(Launcher launcher) { return launcher.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY); }

    @Test
    void walkingIntoAGateTakesThePlayerAcrossAndBackAfterTheCooldown(@TempDir Path save) throws Exception {
        // An empty overworld region folder lets initialization succeed when the gate is entered,
        // which writes the marker.
        Files.createDirectories(save.resolve("region"));
        Launcher launcher = Launcher.start(save);
        class_3222 player = launcher.player;
        class_2680 west = ModBlocks.GATE_BLOCK.method_9564().method_11657(gateblock.FACING, class_2350.field_11039);
        overworld(launcher).method_8501(AT, west);
        // 0.8, 64, 0.3 lies inside block 0, 64, 0, so the first tick finds the player in the
        // west-facing gate.
        player.method_5808(0.8, 64, 0.3, 0, 0);

        launcher.tick();
        assertSame(upsideDown(launcher), player.method_37908());
        // Arrival is at the block centre with yaw 90, and the same gate state is built at that
        // spot in the Upside Down.
        assertEquals(new class_243(0.5, 64, 0.5), player.method_19538());
        assertEquals(90f, player.method_36454());
        assertSame(west, upsideDown(launcher).method_8320(AT));
        assertTrue(Files.exists(save.resolve("UpsidedownInitCheck")));

        // 20 ticks are not enough to return; only after 5.1 seconds of real time does the next
        // tick bring the player back.
        launcher.tick(20);
        assertSame(upsideDown(launcher), player.method_37908());
        Thread.sleep(5100);
        launcher.tick();
        assertSame(overworld(launcher), player.method_37908());
    }

    @Test
    void walkingIntoAMotherGateTakesThePlayerAcrossAndBuildsNothing(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        overworld(launcher).method_8501(AT, ModBlocks.MOTHERGATE.method_9564());

        // Without a region folder initialization fails, yet the player still crosses, faces yaw
        // 180 and finds no block built at the arrival spot.
        launcher.tick();
        assertSame(upsideDown(launcher), launcher.player.method_37908());
        assertEquals(180f, launcher.player.method_36454());
        assertTrue(upsideDown(launcher).method_8320(AT).method_26215());
        assertTrue(launcher.player.messages.get(1).getString().startsWith("Failed to initialize the Upside Down"));
    }

    @Test
    void placedGatesFaceThePlacerAndAPlacedFloorGateRemembersAir(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3218 world = overworld(launcher);
        launcher.player.method_36456(90);
        // The three blocks go at x 2, 3 and 4.
        int x = 2;
        for (class_2248 block : new class_2248[]{ModBlocks.GATE_BLOCK, ModBlocks.MOTHERGATE, ModBlocks.FLOOR_GATE}) {
            class_2338 pos = new class_2338(x++, 64, 5);
            ((class_1747) block.method_8389()).method_7712(new class_1750(world, launcher.player, pos));
            // All three get the same FACING from a placer at yaw 90.
            assertSame(block.method_9564().method_11657(gateblock.FACING, class_2350.field_11034), world.method_8320(pos));
            assertTrue(world.method_8320(pos).method_26220(world, pos).method_1110());
        }
        // The floor gate at x 4 was placed over air, so its block entity records air as the prior
        // block.
        assertSame(class_2246.field_10124.method_9564(), ((FloorGateBlockEntity) world.method_8321(new class_2338(4, 64, 5))).getPriorBlock());
    }

    @Test
    void aSpawnedFloorGateTakesThePlayerAcrossThenPutsItsBlockBackInBothWorlds(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3218 overworld = overworld(launcher);
        class_2338 pos = new class_2338(3, 64, 0);
        class_2680 lamp = class_2246.field_10524.method_9564().method_11657(class_2453.field_11413, true);
        overworld.method_8501(pos, lamp);
        floorgate.gateSpawn(pos, overworld);

        class_2680 gate = overworld.method_8320(pos);
        // Rebuilding the block entity from its saved data gives back the lit lamp, property
        // included.
        FloorGateBlockEntity read = (FloorGateBlockEntity) class_2586.method_11005(pos, gate, overworld.method_8321(pos).method_38244());
        assertSame(lamp, read.getPriorBlock());

        launcher.player.method_5808(3.5, 64, 0.5, 0, 0);
        // By 200 ticks the player has crossed. The Upside Down has air at that spot, and the
        // overworld still holds the gate.
        launcher.tick(100);
        class_2338 later = new class_2338(20, 64, 0);
        floorgate.gateSpawn(later, overworld);
        launcher.tick(100);
        assertSame(upsideDown(launcher), launcher.player.method_37908());
        assertTrue(upsideDown(launcher).method_8320(pos).method_26215());
        assertSame(gate, overworld.method_8320(pos));
        // One more tick, the 201st, puts the lamp back in both worlds.
        launcher.tick();
        assertSame(lamp, overworld.method_8320(pos));
        assertSame(lamp, upsideDown(launcher).method_8320(pos));
        // The gate spawned 100 ticks later counts its own ticks.
        launcher.tick(99);
        assertSame(gate, overworld.method_8320(later));
        launcher.tick();
        assertTrue(overworld.method_8320(later).method_26215());
    }

    @Test
    void usingTheKnifeHurtsRestartsBleedingAndWearsIt(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3222 player = launcher.player;
        class_1799 knife = new class_1799(ModItems.KNIFE);
        player.method_6122(class_1268.field_5808, knife);
        player.method_6092(new class_1293(ModEffects.BLEEDING, 6000, 0));

        // One use takes 2 of 20 health, resets bleeding from 6000 to 400 ticks and adds 1 damage
        // to the knife.
        knife.method_7913(player.method_37908(), player, class_1268.field_5808);
        assertEquals(18f, player.method_6032());
        assertEquals(400, player.method_6112(ModEffects.BLEEDING).method_5584());
        assertEquals(1, knife.method_7919());
    }
}

/*
 * Calls the mod's server-side code directly on worlds from a booted Launcher: vine placement by
 * VineWorldGenerator and VineChunkGenerator, the lamp switching in BleedingKidnapGoal,
 * DemogorgonSpecialAttackGoal, and DemogorgonTeleportPacket. The helpers fill a chunk with a fixed
 * stone pattern (stone and layers) and then check that every vine found (vines) sits in air
 * directly above stone. find scans a whole chunk column from the world's bottom to its top, so the
 * checks cover every height.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2818;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_5138;
import net.minecraft.class_6748;
import net.minecraft.class_7138;

import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;
import prim.upsidedown.entity.DemogorgonEntity.DemogorgonTeleportPacket;
import prim.upsidedown.entity.ai.goal.BleedingKidnapGoal;
import prim.upsidedown.entity.ai.goal.DemogorgonSpecialAttackGoal;

class PublicCallsServerTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();

    private static class_3218 world(Launcher launcher, boolean upsideDown) {
        return launcher.server.method_3847(upsideDown ? upsidedown.UPSIDE_DOWN_DIMENSION_KEY : class_1937.field_25179);
    }

    /** Stone in layer 0 of every 3 from the bottom, and in layer 1 where x < 8: air above stone is layer 2 there, layer 1 elsewhere. */
    private static boolean stone(class_3218 world, class_2338 pos) {
        // floorMod keeps the layer in 0..2, and (x & 15) gives the x within its chunk, so x -1
        // counts as 15. For example, with a bottom of -64 and x 3, y -64 and -63 are stone and -62
        // is air, while at x 10 only -64 is stone.
        int layer = Math.floorMod(pos.method_10264() - world.method_31607(), 3);
        return layer == 0 || layer == 1 && (pos.method_10263() & 15) < 8;
    }

    private static List<class_2338> find(class_3218 world, class_1923 chunk, Predicate<class_2338> test) {
        List<class_2338> found = new ArrayList<>();
        // The range runs from the chunk's first corner at the world's bottom to the opposite
        // corner at method_31600() - 1, covering all 16 by 16 columns.
        for (class_2338 pos : class_2338.method_20437(chunk.method_8323().method_10069(0, world.method_31607(), 0), chunk.method_8323().method_10069(15, world.method_31600() - 1, 15))) {
            if (test.test(pos)) found.add(pos.method_10062());
        }
        return found;
    }

    private static void layers(class_3218 world, class_1923 chunk) {
        for (class_2338 pos : find(world, chunk, pos -> stone(world, pos))) world.method_8501(pos, STONE);
    }

    private static List<class_2338> vines(class_3218 world, class_1923 chunk) {
        List<class_2338> vines = find(world, chunk, pos -> world.method_8320(pos).method_27852(class_2246.field_10597));
        // Every vine must be in a non-stone spot with stone right below it; vine::toString names
        // the failing position in the message.
        for (class_2338 vine : vines) assertTrue(!stone(world, vine) && stone(world, vine.method_10074()), vine::toString);
        return vines;
    }

    private static DemogorgonEntity demogorgon(class_3218 world, double x, double y, double z) {
        DemogorgonEntity demogorgon = ModEntities.DEMOGORGON.method_5883(world);
        demogorgon.method_5808(x, y, z, 0, 0);
        world.method_8649(demogorgon);
        return demogorgon;
    }

    @Test
    void vineWorldGeneratorPutsAtMostTenVinesOnAirAboveSolidBlocksInUpsideDownChunks(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        // The same stone pattern goes into both worlds, so any difference in vines comes from the
        // dimension alone.
        VineWorldGenerator.register();
        class_1923 chunk = new class_1923(0, 0);
        layers(world(launcher, false), chunk);
        layers(world(launcher, true), chunk);
        launcher.tick();
        // The ow chunk is loaded yet gets no vines, which shows that loading alone does not add
        // them there.
        assertTrue(world(launcher, false).method_14178().method_12123(0, 0));
        assertEquals(List.of(), vines(world(launcher, false), chunk));

        launcher.player.method_14251(world(launcher, true), 0.5, 64, 0.5, 0, 0);
        launcher.tick();
        // Once the player is in ud and a tick has run, that chunk holds exactly 10 vines.
        assertEquals(10, vines(world(launcher, true), chunk).size());
    }

    @Test
    void vineChunkGeneratorFillsNoTerrainAndItsSurfaceStepPutsVinesOnlyOnAirAboveSolidBlocks(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3218 world = world(launcher, true);
        // The generator is driven step by step on a standalone chunk and region, with empty
        // anonymous subclasses for the arguments it is handed.
        class_2818 chunk = new class_2818(world, new class_1923(3, -2));
        class_3233 region = new class_3233(world, chunk);
        class_7138 noise = new class_7138() { };
        class_5138 structures = new class_5138() { };
        VineChunkGenerator generator = new VineChunkGenerator(new class_1966() { });

        // Runnable::run runs the work on the calling thread, and the future completes with the
        // same chunk that was passed in.
        assertSame(chunk, generator.method_12088(Runnable::run, new class_6748() { }, noise, structures, chunk).join());
        generator.method_12108(region, 0L, noise, new class_4543() { }, structures, chunk, class_2893.class_2894.field_12886);
        generator.method_12107(region);
        // After the fill, carve and surface steps, every position in the chunk is still air, so
        // the generator places no terrain.
        assertEquals(List.of(), find(world, chunk.method_12004(), pos -> !world.method_22347(pos)));
        // Expected values: 384 and -64, then 64, and also 64 for the height queried at x 50, z
        // -20.
        assertEquals(List.of(384, -64, 64, 64), List.of(generator.method_12104(), generator.method_33730(), generator.method_16398(),
                generator.method_16397(50, -20, class_2902.class_2903.field_13194, world, noise)));

        layers(world, chunk.method_12004());
        // The surface step is rerun on the layered stone; vines() then checks every vine it adds.
        generator.method_12110(region, structures, noise, chunk);
        assertFalse(vines(world, chunk.method_12004()).isEmpty());
    }

    @Test
    void toggleRedstoneLampsWithoutBlinkTurnsLitLampsWithinTheRadiusOff(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_3218 world = world(launcher, false);
        class_2680 lit = class_2246.field_10524.method_9564().method_11657(class_2741.field_12548, true);
        // near is 3, -10 and -10 away on the three axes, about 14.6 blocks in a straight line, yet
        // it is switched off, while far, 11 away on z alone, stays lit. Radius 10 therefore acts
        // as a box of plus or minus 10 on each axis.
        class_2338 near = new class_2338(3, 54, -10), far = new class_2338(0, 64, 11);
        world.method_8501(near, lit);
        world.method_8501(far, lit);

        // Running it twice with false leaves near off, so the second call does not flip it back.
        for (int i = 0; i < 2; i++) BleedingKidnapGoal.toggleRedstoneLamps(world, new class_2338(0, 64, 0), false, 10);
        assertFalse(world.method_8320(near).method_11654(class_2741.field_12548));
        assertTrue(world.method_8320(far).method_11654(class_2741.field_12548));
    }

    @Test
    void specialAttackGoalBlindsItsPlayerTargetAndTakesItToAFreeSpotInTheUpsideDownThenWaitsOutItsCooldown(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        // Its column in the Upside Down is open at its height, with a floor only at 66.
        world(launcher, true).method_8501(new class_2338(0, 66, 0), STONE);
        DemogorgonEntity demogorgon = demogorgon(world(launcher, false), 0.5, 64, 1.8);
        // The goal selector is a private field of class_1308, reached through reflection; adding
        // the goal at priority 0 puts it ahead of the others.
        Field field = class_1308.class.getDeclaredField("field_6201");
        field.setAccessible(true);
        class_1355 goals = (class_1355) field.get(demogorgon);
        goals.method_6277(0, new DemogorgonSpecialAttackGoal(demogorgon, 1));
        demogorgon.method_5980(launcher.player);

        // Two ticks are enough: the player lands in ud at (0.5, 67, 0.5), on top of the stone at
        // 66, with the class_1294.field_5919 effect.
        launcher.tick(2);
        assertSame(world(launcher, true), launcher.player.method_37908());
        assertEquals(new class_243(0.5, 67, 0.5), launcher.player.method_19538());
        assertTrue(launcher.player.method_6059(class_1294.field_5919));

        // Its target, now in the Upside Down, is still within 4 blocks of it by position.
        launcher.tick(150);
        // 152 ticks in, the goal is not running; by 212 it runs again, so its cooldown ends
        // somewhere within those 60 ticks.
        assertFalse(goals.isRunning(DemogorgonSpecialAttackGoal.class));
        launcher.tick(60);
        assertTrue(goals.isRunning(DemogorgonSpecialAttackGoal.class));
    }

    @Test
    void teleportPacketCarriesTheDemogorgonsIdAndHandledPutsItBehindThePlayer(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        DemogorgonEntity demogorgon = demogorgon(world(launcher, false), 10.5, 64, 10.5);
        DemogorgonTeleportPacket packet = new DemogorgonTeleportPacket(demogorgon.method_5628());
        class_2540 buf = new class_2540();
        packet.encode(packet, buf);
        // The id is written first, as an int; reading from a copy leaves buf's own read position
        // at the start for decode below.
        assertEquals(demogorgon.method_5628(), buf.copy().readInt());

        // The stone gives the handler a floor, and the entity ends at (0, 64, -2), on top of it,
        // with whole-number x and z.
        world(launcher, false).method_8501(new class_2338(0, 63, -2), STONE);
        DemogorgonTeleportPacket.handle(DemogorgonTeleportPacket.decode(buf), launcher.player);
        assertEquals(new class_243(0, 64, -2), demogorgon.method_19538());
    }
}

/*
 * Checks what the mod's Mixins change in a running game, booting a Launcher on a temporary save
 * for each test. It covers blocks placed in ow showing up as particles in ud, and a player in ud
 * changing the properties of nearby ow blocks. It also covers BlockContext deciding a block
 * state's method_26213 value, the client fog fields following the player's dimension, and
 * UpsideDownLightManager walking ud's lit blocks from the bottom up. Each test calls start first,
 * and after that it advances time only through l.tick.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import prim.upsidedown.dimension.upsidedown;

/** The mixins, applied by the real Sponge Mixin through the stand-in's agent. */
class MixinsTest {
    Launcher l;
    class_3218 ow, ud;

    /**
     * Must run before any test touches ow or ud, since those fields stay null until the two
     * dimension keys are looked up here; JUnit makes a fresh instance per test, so nothing carries
     * over between tests.
     */
    void start(Path save) throws Exception {
        l = Launcher.start(save);
        ow = l.server.method_3847(class_1937.field_25179);
        ud = l.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
    }

    /**
     * Counts only particles of this one type whose coordinates equal the block's centre exactly,
     * using double equality. For example, pos (5, 64, 5) matches a particle at (5.5, 64.5, 5.5),
     * while one at (5.5, 64.6, 5.5) is not counted.
     */
    long particlesAt(class_2338 pos) {
        return ud.particles.stream().filter(p -> p.type() == class_2398.field_28479
                && p.x() == pos.method_10263() + 0.5 && p.y() == pos.method_10264() + 0.5 && p.z() == pos.method_10260() + 0.5).count();
    }

    @Test
    void overworldRedstoneShowsAsParticlesInTheUpsideDownAndAPlayerThereNearItPowersIt(@TempDir Path save) throws Exception {
        start(save);
        // wire and lamp are 4 blocks apart on x, and powered sits at x 30, far from every spot the
        // player stands on here.
        class_2338 wire = new class_2338(5, 64, 5), lamp = new class_2338(9, 64, 5), powered = new class_2338(30, 64, 5);
        ow.method_8501(wire, class_2246.field_10091.method_9564());
        ow.method_8501(lamp, class_2246.field_10524.method_9564());
        ow.method_8501(powered, class_2246.field_10524.method_9564().method_11657(class_2453.field_11413, true));
        // The player stands in ud directly over wire; one tick is enough for both ow blocks to
        // appear as exactly one particle each.
        l.player.method_14251(ud, 5.5, 64, 5.5, 0, 0);
        l.tick();
        assertEquals(1, particlesAt(wire));
        assertEquals(1, particlesAt(lamp));
        // Standing over wire gives it field_11432 15, while lamp, 4 blocks away, stays false.
        assertEquals(15, ow.method_8320(wire).method_11654(class_2457.field_11432));
        assertFalse(ow.method_8320(lamp).method_11654(class_2453.field_11413));

        // Moving over lamp flips both, so the effect follows the player's position and does not
        // depend merely on being in ud.
        l.player.method_5808(9.5, 64, 5.5, 0, 0);
        l.tick();
        assertEquals(0, ow.method_8320(wire).method_11654(class_2457.field_11432));
        assertTrue(ow.method_8320(lamp).method_11654(class_2453.field_11413));
        // At x 20.5 the player is 11 blocks from lamp, which then goes back to false.
        l.player.method_5808(20.5, 64, 5.5, 0, 0);
        l.tick();
        assertFalse(ow.method_8320(lamp).method_11654(class_2453.field_11413));
        // A lamp lit by its own power, with no player near, keeps its light.
        assertTrue(ow.method_8320(powered).method_11654(class_2453.field_11413));

        // After method_8650 on wire, the next tick adds a particle for lamp but none for wire, so
        // particles come one per tick only from the blocks still present.
        ow.method_8650(wire, false);
        long wireParticles = particlesAt(wire), lampParticles = particlesAt(lamp);
        l.tick();
        assertEquals(wireParticles, particlesAt(wire));
        assertEquals(lampParticles + 1, particlesAt(lamp));
    }

    @Test
    void blockStatesGiveNoLightWhileTheirContextIsTheUpsideDown(@TempDir Path save) throws Exception {
        start(save);
        class_2680 glowstone = class_2246.field_10171.method_9564();
        class_2338 pos = new class_2338(0, 64, 0);
        // The same state answers 0 or 15 depending only on which world was last given to
        // setContext.
        BlockContext.setContext(ud, pos);
        assertEquals(0, glowstone.method_26213());
        BlockContext.setContext(ow, pos);
        assertEquals(15, glowstone.method_26213());
        // Reading a state through ud clears the context, so the value falls back to 15 even though
        // ud was never set again.
        ud.method_8320(pos);
        assertNull(BlockContext.getCurrentWorld());
        assertEquals(15, glowstone.method_26213());
    }

    @Test
    void theClientHasTheUpsideDownEffectsOnlyInTheUpsideDown(@TempDir Path save) throws Exception {
        start(save);
        l.tick();
        assertFalse(l.client.thickFog);
        l.player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        l.tick();
        // class_243 equality compares the exact doubles, so the fog colour must match to the last
        // digit given.
        assertEquals(new class_243(0.1098, 0.2941, 0.3608), l.client.fogColor);
        assertTrue(l.client.thickFog);
        l.player.method_14251(ow, 0.5, 64, 0.5, 0, 0);
        l.tick();
        assertFalse(l.client.thickFog);
    }

    @Test
    void lightManagerHasEachLitBlockOfTheUpsideDownsLoadedChunksCheckedFromTheBottom(@TempDir Path save) throws Exception {
        start(save);
        class_2338 torch = new class_2338(3, 70, 3), deep = new class_2338(3, -60, 3);
        ud.method_8501(torch, class_2246.field_10336.method_9564());
        ud.method_8501(deep, class_2246.field_10336.method_9564());
        l.player.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        l.tick();
        // Output is captured so that the test can see what updateLuminance prints; the finally
        // block restores System.out even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Called for ow, it prints nothing at all.
            UpsideDownLightManager.updateLuminance(ow);
            assertEquals("", printed.toString());
            UpsideDownLightManager.updateLuminance(ud);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Processed block: " + torch));
        // deep, at y -60, is listed before torch at y 70, which shows the check order runs upward
        // from the bottom.
        assertEquals(List.of(deep, torch), ud.method_22336().checked);
    }
}

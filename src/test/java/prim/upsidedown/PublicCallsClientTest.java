/*
 * Calls the mod's client-side handlers directly after booting a Launcher. It checks that the
 * ambience sound starts once per visit to ud, that the desaturation shader is built, reused, drawn
 * and closed as the player changes dimension, and that the gate loop sound starts once and stops
 * when the player moves away. go teleports the player and runs one client tick, so the client
 * reflects the new dimension before any handler is called; played reads back the sounds the
 * client's sound manager recorded.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_279;
import net.minecraft.class_3218;
import net.minecraft.class_3414;

import prim.upsidedown.blocks.GateBlockClientHandler;
import prim.upsidedown.dimension.upsidedown;

class PublicCallsClientTest {
    /**
     * One client tick after the teleport lets the client pick up the new world before anything is
     * asserted.
     */
    private static void go(Launcher launcher, boolean upsideDown) {
        launcher.player.method_14251(launcher.server.method_3847(upsideDown ? upsidedown.UPSIDE_DOWN_DIMENSION_KEY : class_1937.field_25179), 0.5, 64, 0.5, 0, 0);
        launcher.client.tick();
    }

    /**
     * Matches by sound id, so every instance of that sound counts, looping or not; callers filter
     * further by type when they need to.
     */
    private static List<class_1113> played(Launcher launcher, class_3414 sound) {
        return launcher.client.method_1483().played.stream().filter(s -> s.method_4775().equals(sound.method_14833())).toList();
    }

    @Test
    void ambiencePlaysOnceForEachVisitToTheUpsideDown(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        AmbienceHandler.init();
        launcher.client.tick();
        // The player enters ud, stays a further tick, leaves, and re-enters. Two class_1109 plays
        // therefore mean that staying does not replay the sound, while each new entry does.
        go(launcher, true);
        launcher.client.tick();
        go(launcher, false);
        go(launcher, true);
        launcher.client.tick();

        assertEquals(2, played(launcher, PrimsUpsideDownMod.UPSIDE_DOWN_AMBIENCE).stream().filter(s -> s instanceof class_1109).count());
    }

    @Test
    void desaturationShaderIsLoadedAndDrawnInTheUpsideDownAndClosedOutOfIt(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        // The shader is held in a private static field, so it is read through reflection, and
        // get(null) is used because no instance is involved.
        Field field = DimensionShaderHandler.class.getDeclaredField("shader");
        field.setAccessible(true);
        launcher.client.tick();
        DimensionShaderHandler.checkAndApplyShader();
        // In ow no shader is created.
        assertNull(field.get(null));

        go(launcher, true);
        DimensionShaderHandler.checkAndApplyShader();
        // Entering ud builds a shader whose passes run color_convolve first and then blit.
        class_279 shader = (class_279) field.get(null);
        assertEquals(List.of("color_convolve", "blit"), shader.passes());
        // A second check while still in ud keeps the very same instance instead of building a new
        // one.
        DimensionShaderHandler.checkAndApplyShader();
        assertSame(shader, field.get(null));
        // Each render call draws one frame, so two calls give framesRendered 2.
        DimensionShaderHandler.render(0.5F);
        DimensionShaderHandler.render(0.5F);
        assertEquals(2, shader.framesRendered());

        // After leaving ud, one check followed by one render is enough to close the shader and
        // clear the field.
        go(launcher, false);
        DimensionShaderHandler.checkAndApplyShader();
        DimensionShaderHandler.render(0.5F);
        assertTrue(shader.isClosed());
        assertNull(field.get(null));
    }

    @Test
    void gateLoopPlaysOnceWhileThePlayerStandsInTheGateAndStopsWhenTheyLeave(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        class_1144 sounds = launcher.client.method_1483();
        class_2338 gate = new class_2338(0, 64, 0);
        launcher.client.tick();
        // Two calls with a tick between them start only one loop, so a loop that is already
        // playing is not started again.
        GateBlockClientHandler.handleCollisionSound(gate);
        launcher.client.tick();
        GateBlockClientHandler.handleCollisionSound(gate);

        List<class_1113> loops = played(launcher, PrimsUpsideDownMod.GATE_LOOP_SOUND);
        assertEquals(1, loops.size());
        class_1113 loop = loops.get(0);
        assertTrue(sounds.method_4877(loop));
        // The loop sits at the centre of the gate block: (0, 64, 0) plus 0.5 on x and z, and 64.5
        // on y.
        assertEquals(List.of(0.5, 64.5, 0.5), List.of(loop.method_4784(), loop.method_4779(), loop.method_4778()));

        // At x 2.5 the player is no longer at the gate, and the next call stops the loop.
        launcher.player.method_5808(2.5, 64, 0.5, 0, 0);
        launcher.client.tick();
        GateBlockClientHandler.handleCollisionSound(gate);
        assertFalse(sounds.method_4877(loop));
    }
}

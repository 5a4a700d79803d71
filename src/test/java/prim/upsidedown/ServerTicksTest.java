/*
 * Checks what the mod does on server ticks, mostly by ticking a booted Launcher. It covers
 * bleeding rolls on each hurt; the night kidnap sequence of blinking lamps, effects, sounds and a
 * floor gate; demogorgons appearing in ud; mobs other than demogorgons being removed there; light
 * removal under the game rule; and the red flash packet sent on a lightning spawn. start fills the
 * shared fields l, ow, ud and p, which the other helpers use.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;

class ServerTicksTest {
    Launcher l;
    class_3218 ow, ud;
    class_3222 p;

    void start(Path save) throws Exception {
        l = Launcher.start(save);
        ow = l.server.method_3847(class_1937.field_25179);
        ud = l.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        p = l.player;
    }

    /**
     * Covers x and z from -r to r - 1 at y 63, so r 10 gives a 20 by 20 square.
     */
    static void floor(class_3218 w, int r) {
        for (int x = -r; x < r; x++) for (int z = -r; z < r; z++) w.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
    }

    static List<DemogorgonEntity> demogorgons(class_3218 w) {
        // The box spans 1000 blocks each way horizontally and y -99 to 400, so it catches any
        // demogorgon in the tested area.
        return w.method_8390(DemogorgonEntity.class, new class_238(-1e3, -99, -1e3, 1e3, 400, 1e3), e -> true);
    }

    static boolean lit(class_3218 w, class_2338 pos) {
        return w.method_8320(pos).method_11654(class_2741.field_12548);
    }

    /**
     * Compares sounds by identity against what the world recorded.
     */
    static boolean played(class_3218 w, class_3414 s) {
        return w.sounds.stream().anyMatch(x -> x.sound() == s);
    }

    void bleed(int ticks) {
        p.method_6092(new class_1293(ModEffects.BLEEDING, ticks));
    }

    @Test
    void eachHurtRollsOnceForBleeding(@TempDir Path save) throws Exception {
        start(save);
        for (int i = 0; i < 300000 && !p.method_6059(ModEffects.BLEEDING); i++) { // a hurt every 10 ticks, one roll each
            p.method_5643(ow.method_48963().method_48830(), 1);
            l.server.tick();
            p.method_6033(20);
        }
        // The first roll that succeeds gives BLEEDING a duration of 6000 ticks.
        assertEquals(6000, p.method_6112(ModEffects.BLEEDING).method_5584());
        p.method_6016(ModEffects.BLEEDING);
        int bleedings = 0; // one roll a hurt: 3000 hurts of 10 ticks give about 3, not about 30
        for (int hurt = 0; hurt < 3000; hurt++) {
            // The inner loop counts field_6235 down from 10 while advancing field_6012, firing
            // only the end-of-tick event; that gives ten events per hurt without running the rest
            // of the server tick.
            for (p.field_6235 = 10; p.field_6235 > 0; p.field_6235--, p.field_6012++) ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(l.server);
            if (p.method_6016(ModEffects.BLEEDING)) bleedings++;
        }
        // With one roll per hurt, 3000 hurts should give a handful of bleedings, so a bound of 15
        // is well below the roughly 30 that one roll per tick would produce.
        assertTrue(bleedings < 15, "" + bleedings);
        p.field_6235 = 0; // not hurt: no rolls
        for (int i = 0; i < 20000; i++) l.server.tick();
        assertFalse(p.method_6059(ModEffects.BLEEDING));
    }

    @Test
    void bleedingPlayerIsKidnappedAtNight(@TempDir Path save) throws Exception {
        start(save);
        // The marker file in the save folder is required;
        // noKidnapByDayWithoutMarkerOrInTheUpsideDown shows nothing happens without it.
        Files.createFile(save.resolve("UpsidedownInitCheck"));
        ow.method_29199(18000);
        floor(ow, 10);
        class_2338 near = new class_2338(10, 64, 0), far = new class_2338(11, 64, 0);
        ow.method_8501(near, class_2246.field_10524.method_9564());
        ow.method_8501(far, class_2246.field_10524.method_9564());
        // 461 ticks of bleeding, so 460 remain after the next tick.
        bleed(461);
        l.tick();
        assertTrue(lit(ow, near));
        // The lamp at x 10 lights up on the first tick, while the one at x 11 does not.
        assertFalse(lit(ow, far));
        int toggles = 1;
        boolean was = true;
        // From 459 down to 341 is 119 ticks; starting with the 1 counted for the first lighting,
        // the remaining 59 changes mean the lamp flips every second tick.
        for (int d = 459; d > 340; d--) {
            l.tick();
            if (lit(ow, near) != was) toggles++;
            was = lit(ow, near);
        }
        assertEquals(60, toggles);
        assertFalse(p.method_6059(class_1294.field_5909) || played(ow, ModSounds.DEMOGORGON_PREPARE));
        // This tick, with 340 remaining, applies field_5909 at amplifier 255 and field_5919 for
        // 180 ticks, and plays the prepare sound.
        l.tick();
        assertEquals(255, p.method_6112(class_1294.field_5909).method_5578());
        assertEquals(180, p.method_6112(class_1294.field_5919).method_5584());
        assertTrue(played(ow, ModSounds.DEMOGORGON_PREPARE));
        // The demogorgon appears exactly 139 ticks after the prepare sound.
        l.tick(138);
        assertTrue(demogorgons(ow).isEmpty());
        l.tick();
        DemogorgonEntity d = demogorgons(ow).get(0);
        // The block under the demogorgon, at y 63, is a FLOOR_GATE in both worlds at the same
        // position.
        class_2338 gate = d.method_24515().method_10074();
        assertEquals(63, gate.method_10264());
        assertSame(ModBlocks.FLOOR_GATE, ow.method_8320(gate).method_26204());
        assertSame(ModBlocks.FLOOR_GATE, ud.method_8320(gate).method_26204());
        assertTrue(played(ow, ModSounds.DEMOGORGON_ROAR));
    }

    @Test
    void noKidnapByDayWithoutMarkerOrInTheUpsideDown(@TempDir Path save) throws Exception {
        start(save);
        class_2338 lamp = new class_2338(3, 64, 0);
        ow.method_8501(lamp, class_2246.field_10524.method_9564());
        ud.method_8501(lamp, class_2246.field_10524.method_9564());
        bleed(461);
        ow.method_29199(18000);
        l.tick(); // 460, no marker
        assertFalse(lit(ow, lamp));
        Files.createFile(save.resolve("UpsidedownInitCheck"));
        ow.method_29199(1000);
        l.tick(2); // 458, day
        assertFalse(lit(ow, lamp));
        ud.method_29199(18000);
        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        l.tick(2); // 456 in the Upside Down
        assertFalse(lit(ud, lamp));
        ow.method_29199(18000);
        p.method_14251(ow, 0.5, 64, 0.5, 0, 0);
        // The lamp lights only once all three conditions hold together: the marker is present,
        // ow's time is 18000, and the player is in ow.
        l.tick(2);
        assertTrue(lit(ow, lamp));
    }

    @Test
    void demogorgonAppearsNearAPlayerInTheUpsideDown(@TempDir Path save) throws Exception {
        start(save);
        floor(ud, 6);
        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        int t = 0;
        while (demogorgons(ud).isEmpty() && t++ < 6000) l.server.tick();
        assertTrue(t > 2390 && t <= 6000, "" + t); // 2400..6000, less the few ticks other tests here spend there
        DemogorgonEntity d = demogorgons(ud).get(0);
        // It stands within 5 blocks of the origin on x and z, at y 63.
        assertTrue(Math.abs(d.method_23317()) <= 5 && Math.abs(d.method_23321()) <= 5 && d.method_23318() == 63);
        assertTrue(played(ud, ModSounds.DEMOGORGON_ROAR));
    }

    @Test
    void mobsButDemogorgonsAreRemovedInTheUpsideDown(@TempDir Path save) throws Exception {
        start(save);
        // A throwaway mob type, named "pig", is needed to test removal; default attributes must be
        // registered before method_5883 can build it.
        class_1299<class_1296> type = class_1299.class_1300.<class_1296>method_5903((t, w) -> new class_1296(t, w) { }, class_1311.field_6294).method_5905("pig");
        FabricDefaultAttributeRegistry.register(type, class_1308.method_26828());
        class_1296 pig = type.method_5883(ud), owPig = type.method_5883(ow);
        // At x 1000000 the pig is far from the player, so its removal does not depend on distance.
        pig.method_5808(1e6, 64, 0, 0, 0);
        ud.method_8649(pig);
        ow.method_8649(owPig);
        DemogorgonEntity d = ModEntities.DEMOGORGON.method_5883(ud);
        ud.method_8649(d);
        l.tick();
        assertTrue(pig.method_31481());
        assertFalse(d.method_31481() || owPig.method_31481());
    }

    @Test
    void lightsNearAPlayerInTheUpsideDownGoWithTheGameRule(@TempDir Path save) throws Exception {
        start(save);
        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        // Only x differs between the three torches: 3, 200 and 201. Starting from the player at x
        // 0.5, removal reaches 200 but not 201.
        class_2338 torch = new class_2338(3, 64, 0), edge = new class_2338(200, 64, 0), out = new class_2338(201, 64, 0);
        for (class_2338 pos : List.of(torch, edge, out)) {
            ud.method_8501(pos, class_2246.field_10336.method_9564());
            ow.method_8501(pos, class_2246.field_10336.method_9564());
        }
        // The game rule starts off false, so after this tick the torch is still there.
        l.tick();
        assertSame(class_2246.field_10336, ud.method_8320(torch).method_26204());
        l.server.method_3767().method_20746(ModGameRules.DO_UPSIDE_DOWN_LIGHT_REMOVAL).method_20758(true, l.server);
        l.tick();
        // With the rule set to true, torch and edge are gone, but out and every torch in ow
        // remain.
        assertTrue(ud.method_8320(torch).method_26215() && ud.method_8320(edge).method_26215());
        assertSame(class_2246.field_10336, ud.method_8320(out).method_26204());
        assertSame(class_2246.field_10336, ow.method_8320(torch).method_26204());
    }

    @Test
    void lightningFlashesNearbyPlayers(@TempDir Path save) throws Exception {
        start(save);
        // The second player is 200 blocks away from the bolt at x 10 and receives nothing.
        class_3222 away = l.server.join("Away", ow, 0);
        away.method_5808(200.5, 64, 0.5, 0, 0);
        class_1538 bolt = class_1299.field_6112.method_5883(ow);
        bolt.method_5808(10, 64, 0, 0, 0);
        ow.method_8649(bolt);
        // Spawning the bolt alone, with no tick, already sends p one packet on the red_flash
        // channel with an empty payload.
        List<class_3244.Sent> sent = p.field_13987.sent;
        assertEquals(1, sent.size());
        assertEquals("prims-upside-down-mod:red_flash", sent.get(0).channel().toString());
        assertEquals(0, sent.get(0).payload().readableBytes());
        assertTrue(away.field_13987.sent.isEmpty());
    }
}

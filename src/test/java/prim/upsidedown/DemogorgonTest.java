/*
 * Spawns Demogorgons near a player in fresh worlds and ticks the server to check their behaviour.
 * The cases are: carrying the player from the overworld into the Upside Down, attacking and then
 * ambushing there, teleporting behind a player, reacting to a stare or to fire, crawling in when
 * left without a target, and carrying a block. start gives every test its own save, worlds and
 * player, so tick counts run from the spawn.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5134;

import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;

class DemogorgonTest {
    Launcher l;
    class_3218 ow, ud;
    class_3222 p;

    @BeforeEach
    void start(@TempDir Path save) throws Exception {
        l = Launcher.start(save);
        ow = l.server.method_3847(class_1937.field_25179);
        ud = l.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        p = l.player;
    }

    /**
     * Creates, positions and adds the entity; from then on it acts on each server tick.
     */
    DemogorgonEntity spawn(class_3218 w, double x, double y, double z) {
        DemogorgonEntity d = ModEntities.DEMOGORGON.method_5883(w);
        d.method_5808(x, y, z, 0, 0);
        w.method_8649(d);
        return d;
    }

    /**
     * True if the world has recorded that sound at any point since it started.
     */
    static boolean played(class_3218 w, class_3414 sound) {
        return w.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    static boolean gate(class_3218 w, class_2338 pos) {
        return w.method_8320(pos).method_27852(ModBlocks.FLOOR_GATE);
    }

    static void floor(class_3218 w, int r, int y) {
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) w.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
    }

    /**
     * Looks within r of the origin at height y for a position holding a floor gate in both worlds
     * at once.
     */
    boolean gateNear(int r, int y) {
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
            class_2338 pos = new class_2338(x, y, z);
            if (gate(ud, pos) && gate(ow, pos)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static boolean crawlingIn(DemogorgonEntity d) throws Exception {
        Field key = DemogorgonEntity.class.getDeclaredField("CRAWLING_IN");
        key.setAccessible(true);
        return d.method_5841().method_12789((class_2940<Boolean>) key.get(null));
    }

    @Test
    void itsHitInTheOverworldTakesThePlayerToTheUpsideDownWithGatesNear() {
        floor(ud, 10, 63);
        DemogorgonEntity d = spawn(ow, 0.5, 64, -1.5);
        // Up to 300 ticks for the hit to land; afterwards the Demogorgon is gone, the player is in
        // the Upside Down and gates stand on the floor.
        for (int i = 0; i < 300 && !d.method_31481(); i++) l.tick();

        assertTrue(d.method_31481());
        assertSame(ud, p.method_37908());
        assertTrue(gateNear(10, 63));
    }

    @Test
    void inTheUpsideDownItHurtsAndAfterAHundredTicksAttackingInPlaceItAmbushes() {
        floor(ud, 5, 63);
        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        // Max health and health are raised to 1000 so a hundred ticks of attacks cannot kill the
        // player.
        p.method_5996(class_5134.field_23716).method_6192(1000);
        p.method_6033(1000);
        DemogorgonEntity d = spawn(ud, 0.5, 64, 0.5);
        int attacking = 0;
        // The loop stops on the tick the ambush counter leaves 0 and counts the ticks spent
        // attacking, exactly 100.
        for (int i = 0; i < 400 && d.getAmbushCounter() == 0; i++) {
            l.tick();
            if (d.method_6510()) attacking++;
        }

        assertEquals(100, attacking);
        assertEquals(1, d.getAmbushCounter());
        assertSame(p, d.method_5968());
        // At least 10 health is lost, and the player stays in the Upside Down.
        assertTrue(p.method_6032() <= 990);
        assertSame(ud, p.method_37908());
        assertTrue(d.method_5805());

        // After 99 more ticks the counter reads 100 and the prepare sound has not played. It plays
        // on the next tick, when the Demogorgon moves to 0, 64, -2, the spot teleportBehindPlayer
        // picks in the next test.
        l.tick(99);
        assertEquals(100, d.getAmbushCounter());
        assertFalse(played(ud, ModSounds.DEMOGORGON_PREPARE));
        l.tick();
        assertEquals(new class_243(0, 64, -2), d.method_19538());
        assertTrue(played(ud, ModSounds.DEMOGORGON_PREPARE));
        // 211 ticks later the counter reads 313, and one further tick ends the ambush and returns
        // it to 0.
        l.tick(210);
        assertEquals(313, d.getAmbushCounter());
        l.tick();
        assertEquals(0, d.getAmbushCounter());
    }

    @Test
    void itTeleportsBehindAPlayerOnlyOntoAFloorWithRoom() {
        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        DemogorgonEntity d = spawn(ud, 5.5, 64, 5.5);
        // With no floor under the target spot, the call leaves the Demogorgon where it is.
        d.teleportBehindPlayer(p);
        assertEquals(new class_243(5.5, 64, 5.5), d.method_19538());
        floor(ud, 5, 63);
        class_2338 wall = new class_2338(0, 64, -2);
        // A stone block at the target 0, 64, -2 also refuses the move; once it is removed the
        // teleport lands there.
        ud.method_8501(wall, class_2246.field_10340.method_9564());
        d.teleportBehindPlayer(p);
        assertEquals(new class_243(5.5, 64, 5.5), d.method_19538());
        ud.method_8650(wall, false);
        d.teleportBehindPlayer(p);
        assertEquals(new class_243(0, 64, -2), d.method_19538());
    }

    @Test
    void chasingAPlayerAlongOneAxisIsNotBeingStuck() {
        p.method_14251(ud, 0.5, 64, 90.5, 0, 0);
        DemogorgonEntity d = spawn(ud, 0.5, 64, 0.5);
        // After 130 ticks chasing a player 90 blocks down z, it is still attacking and past z 20,
        // and the ambush counter never started.
        l.tick(130);
        assertTrue(d.method_6510() && d.method_23321() > 20);
        assertEquals(0, d.getAmbushCounter());
    }

    @Test
    void aStaringPlayerProvokesItUnlessWearingACarvedPumpkin() {
        // With the block in slot 3 of this list, a Demogorgon 10 blocks ahead stays calm. With the
        // slot empty, a new one is provoked in one tick and targets the player four ticks later.
        p.method_31548().field_7548.set(3, new class_1799(class_2246.field_10147));
        DemogorgonEntity calm = spawn(ow, 0.5, 63, 10.5);
        l.tick();
        assertFalse(calm.isProvoked());

        p.method_31548().field_7548.set(3, class_1799.field_8037);
        DemogorgonEntity d = spawn(ow, 0.5, 63, 10.5);
        l.tick();
        assertTrue(d.isProvoked());
        l.tick(4);
        assertSame(p, d.method_5968());
    }

    @Test
    void onFireInTheOverworldItDropsItsTargetAndTeleportsAwayOverAGate() {
        // Stone floor 161 blocks square at y -64.
        floor(ow, 80, -64);
        DemogorgonEntity d = spawn(ow, 0.5, 64, -6.5);
        for (int i = 0; i < 100 && !(d.isProvoked() && d.method_5968() != null); i++) l.tick();
        assertSame(p, d.method_5968());

        // Burning makes it drop its target within one tick.
        d.method_5639(10);
        l.tick();
        assertNull(d.method_5968());
        p.method_5808(0.5, 64, 1000.5, 0, 0);
        // With the player 1000 blocks off, no gate exists after 98 more ticks. The next tick
        // places one in both worlds, and the Demogorgon is not standing directly on it.
        l.tick(98);
        assertNull(d.teleportGateSpawn);
        l.tick();
        assertTrue(gate(ow, d.teleportGateSpawn) && gate(ud, d.teleportGateSpawn));
        assertNotEquals(d.teleportGateSpawn.method_10084(), d.method_24515());
        assertTrue(d.method_5805());
    }

    @Test
    void onFireItRunsToSpotsNearItNotToTheOrigin() {
        p.method_5808(0.5, 64, -1000.5, 0, 0);
        DemogorgonEntity d = spawn(ow, 100.5, 64, 100.5);
        d.method_5639(10);
        l.tick(40);
        // After 40 ticks of burning it has left its spawn point but is still at y 64.
        assertEquals(64, d.method_23318());
        assertNotEquals(new class_243(100.5, 64, 100.5), d.method_19538());
    }

    @Test
    void onFireInTheUpsideDownItLeavesThroughGatesInBothWorlds() {
        DemogorgonEntity d = spawn(ud, 5.5, 64, 5.5);
        d.method_5639(10);
        // Still alive after 99 ticks of burning; on the 100th it is removed, standing over a gate
        // present in both worlds.
        l.tick(99);
        assertTrue(d.method_5805());
        l.tick();

        assertTrue(d.method_31481());
        class_243 v = d.method_19538();
        class_2338 at = class_2338.method_49638(v).method_10074();
        assertTrue(gate(ud, at) && gate(ow, at));
    }

    @Test
    void withoutATargetItCrawlsInAt1200AndIsGoneAt1301() throws Exception {
        DemogorgonEntity d = spawn(ud, 0.5, 64, 0.5);
        // 1199 ticks without a target leave the flag off. Tick 1200 sets it, the Demogorgon
        // survives another 100 ticks, and tick 1301 removes it.
        l.tick(1199);
        assertFalse(crawlingIn(d));
        l.tick();
        assertTrue(crawlingIn(d));
        l.tick(100);
        assertTrue(d.method_5805());
        l.tick();
        assertTrue(d.method_31481());
        assertTrue(played(ud, ModSounds.DEMOGORGON_AMBIENT));
    }

    @Test
    void aTargetWhileCrawlingInCancelsIt() throws Exception {
        DemogorgonEntity d = spawn(ud, 0.5, 64, 0.5);
        l.tick(1200);
        assertTrue(crawlingIn(d));
        // Gaining a target clears the flag on the next tick.
        d.method_5980(p);
        l.tick();
        assertFalse(crawlingIn(d));
    }

    @Test
    void itsCarriedBlockKeepsInNbtAndDropsOnDeathAndItSoundsItsOwnAndTakesNoKnockback() {
        DemogorgonEntity d = spawn(ud, 5.5, 64, 5.5);
        class_2680 grass = class_2246.field_10219.method_9564();
        d.setCarriedBlock(grass);
        DemogorgonEntity copy = ModEntities.DEMOGORGON.method_5883(ud);
        // Saving into a fresh compound and loading it into a new entity keeps the same carried
        // block state.
        copy.method_5651(d.method_5647(new class_2487()));
        assertSame(grass, copy.getCarriedBlock());

        p.method_14251(ud, 0.5, 64, 0.5, 0, 0);
        // A 1-damage hit from the player plays the hurt sound but leaves the position unchanged,
        // so no knockback is applied.
        d.method_5643(ud.method_48963().method_48802(p), 1);
        l.tick();
        assertEquals(new class_243(5.5, 64, 5.5), d.method_19538());
        assertTrue(played(ud, ModSounds.DEMOGORGON_HURT));
        assertFalse(played(ud, ModSounds.DEMOGORGON_DEATH));

        // A 1000-damage hit removes it at once, plays the death sound and drops exactly one grass
        // item within 1 block of its box.
        d.method_5643(ud.method_48963().method_48830(), 1000);
        assertTrue(d.method_31481());
        assertTrue(played(ud, ModSounds.DEMOGORGON_DEATH));
        assertEquals(1, ud.method_8390(class_1542.class, d.method_5829().method_1014(1),
                e -> e.method_6983().method_31574(class_2246.field_10219.method_8389())).size());
    }
}

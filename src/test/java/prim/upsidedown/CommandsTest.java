/*
 * Exercises the mod's commands. /initializeUpsideDown copies the overworld region files into the
 * Upside Down's region folder and writes an UpsidedownInitCheck marker. While the marker exists,
 * the copy is skipped unless true is passed. /resetvines sends a reset_vines packet only to a
 * player standing in the Upside Down.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import prim.upsidedown.dimension.upsidedown;

class CommandsTest {
    /**
     * The player's chat as plain strings, in the order received.
     */
    private static List<String> chat(Launcher launcher) {
        return launcher.player.messages.stream().map(class_2561::getString).toList();
    }

    @Test
    void initializeUpsideDownCopiesTheRegionsOnceUnlessForced(@TempDir Path save) throws Exception {
        Path region = Files.createDirectories(save.resolve("region"));
        Files.writeString(region.resolve("r.0.0.mca"), "one");
        Launcher launcher = Launcher.start(save);
        Path copies = save.resolve("dimensions/prims-upside-down-mod/upsidedown/region");
        Path marker = save.resolve("UpsidedownInitCheck");

        // At permission level 0 the command returns 0 and writes no marker; level 2 is enough to
        // run it.
        launcher.player.setPermissionLevel(0);
        assertEquals(0, launcher.command("/initializeUpsideDown"));
        assertFalse(Files.exists(marker));
        launcher.player.setPermissionLevel(2);

        // A copy left by an earlier run that failed before writing the marker.
        Files.writeString(Files.createDirectories(copies).resolve("r.0.0.mca"), "partial");
        // The copy overwrites the leftover partial file with the overworld's content and then
        // writes the marker.
        assertEquals(1, launcher.command("/initializeUpsideDown"));
        assertEquals("one", Files.readString(copies.resolve("r.0.0.mca")));
        assertTrue(Files.exists(marker));

        Files.writeString(region.resolve("r.0.0.mca"), "two");
        Files.writeString(copies.resolve("stale.mca"), "old");
        // With the marker present and false passed, nothing is copied and nothing is said in chat.
        launcher.command("/initializeUpsideDown false");
        assertEquals("one", Files.readString(copies.resolve("r.0.0.mca")));
        assertEquals(List.of(), chat(launcher));

        // Forcing removes files the overworld lacks, such as stale.mca, and copies the current
        // regions. It then reports start and success in chat and disconnects the player.
        launcher.command("/initializeUpsideDown true");
        assertEquals("two", Files.readString(copies.resolve("r.0.0.mca")));
        assertFalse(Files.exists(copies.resolve("stale.mca")));
        assertEquals(List.of("Initializing the Upside Down...", "The Upside Down has been successfully initialized!"), chat(launcher));
        assertNotNull(launcher.player.field_13987.disconnectReason);
    }

    @Test
    void initializeUpsideDownFailsWithoutRegionsAndDoesNothingWithoutTheWorlds(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);
        Path marker = save.resolve("UpsidedownInitCheck");

        // With no region folder the forced run fails: the second chat line carries the error and
        // no marker is written.
        launcher.command("/initializeUpsideDown true");
        assertEquals(2, chat(launcher).size());
        assertTrue(chat(launcher).get(1).startsWith("Failed to initialize the Upside Down: "));
        assertFalse(Files.exists(marker));

        Files.createDirectories(save.resolve("region"));
        // A server holding only the overworld makes the command return 0 and write nothing, even
        // with a region folder present.
        MinecraftServer overworldOnly = new MinecraftServer(save);
        overworldOnly.addWorld(class_1937.field_25179, -64, 384);
        assertEquals(0, launcher.server.method_3734().method_44252(new class_2168(m -> { }, overworldOnly, null, 4), "/initializeUpsideDown"));
        assertFalse(Files.exists(marker));
    }

    @Test
    void resetVinesSendsThePacketOnlyToAPlayerInTheUpsideDown(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);

        // In the overworld the player is told they are not in the Upside Down, and the console is
        // told a player must run it. Both calls return 0 and send no packet.
        assertEquals(0, launcher.command("/resetvines"));
        assertEquals(0, launcher.consoleCommand("/resetvines"));
        assertEquals(List.of("You are not in the Upside Down dimension.", "Command must be run by a player."), launcher.feedback);
        assertTrue(launcher.player.field_13987.sent.isEmpty());

        launcher.player.method_14251(launcher.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY), 0.5, 64, 0.5, 0, 0);
        assertEquals(1, launcher.command("/resetvines"));
        // Index 2 follows the two refusal messages above.
        assertEquals("Requested vine reset on the client.", launcher.feedback.get(2));
        assertEquals(List.of(new class_2960("prims-upside-down-mod", "reset_vines")),
                launcher.player.field_13987.sent.stream().map(class_3244.Sent::channel).toList());
    }
}

/*
 * Checks the chunk_load notices a player receives. There are none in the overworld, and one
 * two-int payload for each chunk near the origin once it loads in the Upside Down. Each chunk is
 * announced once per save, and a fresh save announces everything again.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2540;
import net.minecraft.class_3244;

import prim.upsidedown.dimension.upsidedown;

class ChunkLoadNoticeTest {
    @Test
    void eachLoadedChunkNearTheOriginIsAnnouncedOnceInTheUpsideDownAndAgainInANewWorld(@TempDir Path save, @TempDir Path newSave) throws Exception {
        Launcher l = Launcher.start(save);
        // Every payload sent on this player's connection is recorded here in order, so counts are
        // cumulative.
        List<class_3244.Sent> sent = l.player.field_13987.sent;
        l.tick();
        assertEquals(0, sent.size());
        l.player.method_14251(l.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY), 0.5, 64, 0.5, 0, 0);
        l.tick(2);
        Set<String> chunks = new HashSet<>();
        for (class_3244.Sent s : sent) {
            assertEquals("prims-upside-down-mod:chunk_load", s.channel().toString());
            class_2540 buf = s.payload();
            // Each payload must hold exactly two ints, chunk x then z, with no bytes left over.
            chunks.add(buf.readInt() + "," + buf.readInt());
            assertEquals(0, buf.readableBytes());
        }
        assertEquals(441, sent.size());
        assertEquals(441, chunks.size());
        // Chunks -10..10 on both axes give 21 by 21 = 441, each announced once.
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) assertEquals(true, chunks.contains(x + "," + z));
        l.player.method_5808(200.5, 64, 200.5, 0, 0); // chunk 12,12: those of 2..22 not yet loaded; 2..16 are near the origin
        l.tick(2);
        // Of the 15 by 15 = 225 chunks in 2..16, the 9 by 9 = 81 in 2..10 were already announced,
        // so 144 notices are added.
        assertEquals(441 + 15 * 15 - 9 * 9, sent.size());

        // A second save starts with nothing announced, so the same 441 chunks are sent again.
        Launcher next = Launcher.start(newSave);
        next.tick();
        next.player.method_14251(next.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY), 0.5, 64, 0.5, 0, 0);
        next.tick(2);
        assertEquals(441, next.player.field_13987.sent.size());
    }
}

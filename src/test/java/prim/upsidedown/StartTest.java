/*
 * Checks what Launcher.start leaves behind. Every checked block, item, entity type, effect, sound
 * and block entity is registered under the mod's namespace, the knife appears in the
 * class_7706.field_41060 item group, the demogorgon gets its default attribute values, and
 * DO_UPSIDE_DOWN_LIGHT_REMOVAL defaults to false. It also checks that both ow and ud load, with
 * the Upside Down spanning 384 blocks from y -64, and that the player starts in ow.
 */
package prim.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import prim.upsidedown.dimension.upsidedown;

class StartTest {
    private static class_2960 id(String path) {
        return new class_2960("prims-upside-down-mod", path);
    }

    @Test
    void startRegistersWhatTheModOffers(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);

        // Each of the three ids names a block and also an item whose method_7711 returns that very
        // block.
        for (String block : new String[]{"gateblock", "floorgate", "mothergate"}) {
            assertNotNull(class_7923.field_41175.method_10223(id(block)), block);
            assertSame(class_7923.field_41175.method_10223(id(block)), ((class_1747) class_7923.field_41178.method_10223(id(block))).method_7711());
        }
        assertSame(ModItems.KNIFE, class_7923.field_41178.method_10223(id("knife")));
        // The event is fired on a fresh entries object, so its list holds only what registered
        // listeners add to that group.
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(combat);
        assertTrue(combat.items.contains(ModItems.KNIFE));

        class_1299<?> demogorgon = class_7923.field_41177.method_10223(id("demogorgon"));
        assertSame(ModEntities.DEMOGORGON, demogorgon);
        // These four are the default attribute values for the demogorgon type, read back one by
        // one.
        class_5132 attributes = class_5135.method_26873(ModEntities.DEMOGORGON);
        assertEquals(100.0, attributes.method_26864(class_5134.field_23716));
        assertEquals(0.45, attributes.method_26864(class_5134.field_23719));
        assertEquals(10.0, attributes.method_26864(class_5134.field_23721));
        assertEquals(100.0, attributes.method_26864(class_5134.field_23717));

        assertSame(ModEffects.BLEEDING, class_7923.field_41174.method_10223(id("bleeding")));
        // All seven sound ids must resolve in the sound registry.
        for (String sound : new String[]{"ambience.upside_down", "gate.gate_loop", "entity.demogorgon.prepare",
                "entity.demogorgon.roar", "entity.demogorgon.ambient", "entity.demogorgon.hurt", "entity.demogorgon.death"}) {
            assertNotNull(class_7923.field_41172.method_10223(id(sound)), sound);
        }
        assertSame(ModBlockEntities.FLOOR_GATE_ENTITY, class_7923.field_41181.method_10223(id("floorgate_entity")));
        // ServerTicksTest relies on this default being false when it checks that lights stay put
        // before it turns the rule on.
        assertFalse(launcher.server.method_3767().method_8355(ModGameRules.DO_UPSIDE_DOWN_LIGHT_REMOVAL));
    }

    @Test
    void startLoadsTheOverworldAndTheUpsideDownFromTheDimensionData(@TempDir Path save) throws Exception {
        Launcher launcher = Launcher.start(save);

        class_3218 upsideDown = launcher.server.method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        assertNotNull(launcher.server.method_3847(class_1937.field_25179));
        assertNotNull(upsideDown);
        // Bottom -64 and height 384 mean ud spans y -64 up to 319.
        assertEquals(-64, upsideDown.method_31607());
        assertEquals(384, upsideDown.method_31605());
        assertSame(launcher.server.method_3847(class_1937.field_25179), launcher.player.method_37908());
        // Resolving with class_5218.field_24188 gives the save folder itself.
        assertEquals(save.resolve("."), launcher.server.method_27050(net.minecraft.class_5218.field_24188));
    }
}

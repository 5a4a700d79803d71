/*
 * Keeps a list of sixteen class_2246 blocks. The static initializer fills it when the class is
 * first initialized, and getLightEmittingBlocks hands the same mutable list to every caller.
 */
package prim.upsidedown;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class LightEmittingBlocks {
    private static final List<class_2248> LIGHT_EMITTING_BLOCKS = new ArrayList<>();

    // Static initializer to populate the list
    static {
        initialize();
    }

    /**
     * Appends without checking for entries already present, so each extra public call adds the
     * same sixteen blocks again and the logged size grows: a second call gives 32.
     */
    public static void initialize() {
        // Vanilla light-emitting blocks
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10336);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10327);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_17350);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10455);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10171);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10009);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_16541);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10164);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_31037);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10092);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10524);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10523);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10174);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_22122);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_10114);
        LIGHT_EMITTING_BLOCKS.add(class_2246.field_22092);

        System.out.println("Loaded glowing blocks: " + LIGHT_EMITTING_BLOCKS.size());
    }

    /**
     * Returns the shared list itself, so a caller that adds or removes entries changes what every
     * later caller sees.
     */
    public static List<class_2248> getLightEmittingBlocks() {
        return LIGHT_EMITTING_BLOCKS;
    }
}

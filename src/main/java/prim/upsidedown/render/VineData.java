package prim.upsidedown.render;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * One vine quad: a block and the open face of it that the vine covers.
 */
public class VineData {
    private final class_2338 blockPos;
    private final class_2350 face;

    public VineData(class_2338 blockPos, class_2350 face) {
        this.blockPos = blockPos;
        this.face = face;
    }

    public class_2338 getBlockPos() {
        return blockPos;
    }

    public class_2350 getFace() {
        return face;
    }
}

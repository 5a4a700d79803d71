/*
 * Stores one gate's data: the block state the gate replaced and a count of scheduled ticks toward
 * closing. Both are written to and read from NBT, the state through the block-state codec, so a
 * gate can still restore what it covered after a reload.
 */
package prim.upsidedown.blocks;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import prim.upsidedown.ModBlockEntities;

public class FloorGateBlockEntity extends class_2586 {
    /**
     * Null until set or loaded; the gate block treats null as air when it closes.
     */
    private class_2680 priorBlock;
    /** Scheduled ticks this gate has counted toward closing. */
    int ticksTillGateClose = 0;

    public FloorGateBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.FLOOR_GATE_ENTITY, pos, state);
    }

    public void setPriorBlock(class_2680 priorBlock) {
        this.priorBlock = priorBlock;
        method_5431();
    }

    public class_2680 getPriorBlock() {
        return priorBlock;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("TicksTillGateClose", ticksTillGateClose);
        if (priorBlock != null) {
            class_2680.field_24734.encodeStart(class_2509.field_11560, priorBlock).result()
                    .ifPresent(encoded -> nbt.method_10566("PriorBlock", encoded));
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        ticksTillGateClose = nbt.method_10550("TicksTillGateClose");
        if (nbt.method_10545("PriorBlock")) {
            // An absent key leaves the field unchanged. A key that fails to decode makes
            // getOrThrow throw, because the error handler here does nothing.
            priorBlock = ((Pair<class_2680, ?>) class_2680.field_24734.decode(class_2509.field_11560, nbt.method_10580("PriorBlock"))
                    .getOrThrow(false, error -> { }))
                    .getFirst();
        }
    }


}

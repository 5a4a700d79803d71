// Stand-in for the host (Minecraft).
package net.minecraft;

/** BlockEntity. */
public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public void method_31662(class_1937 world) { this.field_11863 = world; }
    public void method_5431() { }

    public void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    /** Makes the block entity of the type its NBT names and reads the NBT into it, as a chunk load does. */
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt) {
        class_2591<?> type = class_7923.field_41181.method_10223(new class_2960(nbt.method_10558("id")));
        if (type == null) return null;
        class_2586 blockEntity = type.method_11032(pos, state);
        blockEntity.method_11014(nbt);
        return blockEntity;
    }

    /** Writes the entity with its id and position, as a chunk save does. */
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        nbt.method_10582("id", String.valueOf(class_7923.field_41181.method_10221(type)));
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** NbtHelper: block states to NBT and back. */
public class class_2512 {
    public static class_2487 method_10686(class_2680 state) {
        return (class_2487) class_2680.field_24734.encodeStart(class_2509.field_11560, state).getOrThrow(false, e -> { });
    }

    public static class_2680 method_10681(class_7225<class_2248> blockLookup, class_2487 nbt) {
        if (blockLookup.lookup(new class_2960(nbt.method_10558("Name"))).isEmpty()) return class_2246.field_10124.method_9564();
        return class_2680.field_24734.decode(class_2509.field_11560, nbt).result().map(p -> p.getFirst()).orElse(class_2246.field_10124.method_9564());
    }
}

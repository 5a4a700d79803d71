// Stand-in for the host (Minecraft).
package net.minecraft;

/** ClientWorld: the client's view of one dimension, holding the blocks of that dimension's server world. */
public class class_638 extends class_1937 {
    public class_638(class_3218 serverWorld) {
        super(null, serverWorld.method_27983(), true, serverWorld.storage());
    }

    /** The dimension's effects, by the "effects" of its type. */
    public class_5294 method_28103() { return class_5294.byId(storage.effects); }
}

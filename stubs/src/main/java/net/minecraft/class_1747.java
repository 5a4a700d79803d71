// Stand-in for the host (Minecraft).
package net.minecraft;

/** BlockItem: the item of a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_2248.BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() { return block; }

    /** Sets the state the block chooses for the context, then tells the block who placed it. */
    public class_1269 method_7712(class_1750 context) {
        class_2680 state = block.method_9605(context);
        class_1937 world = context.method_8045();
        if (state == null || !world.method_8652(context.method_8037(), state, 11)) return class_1269.field_5814;
        class_1657 player = context.method_8036();
        block.method_9567(world, context.method_8037(), state, player, player == null ? class_1799.field_8037 : player.method_5998(class_1268.field_5808));
        return class_1269.field_5812;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

/** Blocks: the vanilla blocks the mod names, registered under their ids. */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_26250());
    public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637());
    public static final class_2248 field_10566 = register("dirt", holdable());
    public static final class_2248 field_10219 = register("grass_block", holdable());
    public static final class_2248 field_9987 = register("bedrock", class_4970.class_2251.method_9637());
    public static final class_2248 field_10147 = register("carved_pumpkin", class_4970.class_2251.method_9637());
    public static final class_2248 field_10597 = register("vine", class_4970.class_2251.method_9637().method_9634());
    public static final class_2248 field_10382 = register("water", fluid(class_3486.field_15517, 0));
    public static final class_2248 field_10091 = register("redstone_wire", new class_2457(class_4970.class_2251.method_9637().method_9634()));
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2453(class_4970.class_2251.method_9637()
            .method_9631(state -> state.method_11654(class_2453.field_11413) ? 15 : 0)));
    public static final class_2248 field_10336 = register("torch", light(14).method_9634());
    public static final class_2248 field_10327 = register("beacon", light(15).method_22488());
    /**
     * Always light 15 here; a Minecraft campfire gives light only while lit.
     */
    public static final class_2248 field_17350 = register("campfire", light(15).method_22488());
    public static final class_2248 field_10455 = register("end_rod", light(14).method_22488());
    public static final class_2248 field_10171 = register("glowstone", light(15));
    public static final class_2248 field_10009 = register("jack_o_lantern", light(15));
    public static final class_2248 field_16541 = register("lantern", light(15).method_22488());
    public static final class_2248 field_10164 = register("lava", fluid(class_3486.field_15518, 15));
    public static final class_2248 field_31037 = register("light", light(15).method_9634());
    public static final class_2248 field_10092 = register("magma_block", light(3));
    /**
     * Fixed at 7 here; a Minecraft redstone torch gives 7 only while lit.
     */
    public static final class_2248 field_10523 = register("redstone_torch", light(7).method_9634());
    public static final class_2248 field_10174 = register("sea_lantern", light(15));
    public static final class_2248 field_22122 = register("shroomlight", light(15));
    public static final class_2248 field_10114 = register("soul_fire", light(10).method_9634());
    public static final class_2248 field_22092 = register("soul_torch", light(10).method_9634());

    private static class_4970.class_2251 light(int level) {
        return class_4970.class_2251.method_9637().method_9631(state -> level);
    }

    private static class_4970.class_2251 holdable() {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637();
        settings.tags = java.util.Set.of(class_3481.field_15460);
        return settings;
    }

    private static class_2248 fluid(class_6862<class_3611> tag, int level) {
        class_4970.class_2251 settings = light(level).method_9634();
        settings.fluid = new class_3610(tag);
        return new class_2248(settings);
    }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return register(id, new class_2248(settings));
    }

    private static class_2248 register(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
        // Every block but air gets a block item here, but in Minecraft water, lava and soul fire
        // have none, and redstone wire's item is registered as redstone.
        if (!id.equals("air")) new class_1747(block, new class_1792.class_1793());
        return block;
    }
}

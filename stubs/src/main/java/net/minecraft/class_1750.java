// Stand-in for the host (Minecraft).
package net.minecraft;

/** ItemPlacementContext: who places what where. */
public class class_1750 {
    private final class_1657 player;
    private final class_1937 world;
    private final class_2338 pos;

    public class_1750(class_1937 world, class_1657 player, class_2338 pos) {
        this.world = world;
        this.player = player;
        this.pos = pos;
    }

    public class_1937 method_8045() { return world; }
    public class_2338 method_8037() { return pos; }
    public class_1657 method_8036() { return player; }

    /** The horizontal direction the placer faces. */
    public class_2350 method_8042() { return class_2350.method_10150(player.method_36454()); }
}

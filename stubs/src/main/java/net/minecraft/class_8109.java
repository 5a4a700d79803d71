// Stand-in for the host (Minecraft).
package net.minecraft;

/** DamageSources. */
public class class_8109 {
    /**
     * Returns a new source each call, unlike the game's cached one.
     */
    public class_1282 method_48830() { return new class_1282("generic", null); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker); }
}

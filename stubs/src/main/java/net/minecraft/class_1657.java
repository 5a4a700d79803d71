// Stand-in for the host (Minecraft).
package net.minecraft;

/** PlayerEntity. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    public class_1661 method_31548() { return inventory; }
    /**
     * Fixed false here; Minecraft reports the player's game mode.
     */
    public boolean method_7337() { return false; }
    public void method_7353(class_2561 message, boolean overlay) { }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }
}

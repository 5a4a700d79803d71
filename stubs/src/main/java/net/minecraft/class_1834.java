// Stand-in for the host (Minecraft).
package net.minecraft;

/** ToolMaterials. */
public enum class_1834 implements class_1832 {
    field_8922(59),
    field_8927(131),
    field_8923(250),
    field_8930(1561),
    field_8929(32);

    private final int durability;

    class_1834(int durability) {
        this.durability = durability;
    }

    @Override
    public int method_8025() { return durability; }
}

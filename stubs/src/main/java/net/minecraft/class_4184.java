// Stand-in for the host (Minecraft).
package net.minecraft;

/** Camera. */
public class class_4184 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_19326() { return pos; }
    public void setPos(class_243 pos) { this.pos = pos; }
}

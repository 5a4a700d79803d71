// Stand-in for the host (Minecraft).
package net.minecraft;

/** FluidState: the fluid in a block, known by its tag; empty when the tag is null. */
public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(null);
    private final class_6862<class_3611> tag;

    public class_3610(class_6862<class_3611> tag) {
        this.tag = tag;
    }

    public boolean method_15767(class_6862<class_3611> tag) { return tag.equals(this.tag); }
}

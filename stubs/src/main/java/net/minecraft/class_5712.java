// Stand-in for the host (Minecraft).
package net.minecraft;

/** GameEvent. */
public class class_5712 {
    public static final class_5712 field_39446 = new class_5712("teleport");
    public static final class_5712 field_28164 = new class_5712("block_place");
    public static final class_5712 field_28165 = new class_5712("block_destroy");
    private final String id;

    private class_5712(String id) {
        this.id = id;
    }

    @Override
    public String toString() { return id; }

    /** GameEvent.Emitter. */
    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43285(class_1297 entity) { return new class_7397(entity, null); }
        public static class_7397 method_43286(class_1297 entity, class_2680 state) { return new class_7397(entity, state); }
    }
}

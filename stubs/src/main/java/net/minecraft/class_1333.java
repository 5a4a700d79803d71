// Stand-in for the host (Minecraft).
package net.minecraft;

/** LookControl: turns the mob's head toward a point. */
public class class_1333 {
    private final class_1308 mob;
    private class_243 lookAt;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_20248(double x, double y, double z) { this.lookAt = new class_243(x, y, z); }
    /**
     * Both turn limits are ignored here, while Minecraft turns the head by at most these amounts
     * per tick.
     */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { method_35111(entity); }
    public void method_35111(class_1297 entity) { method_20248(entity.method_23317(), entity.method_23320(), entity.method_23321()); }

    public void method_6231() {
        if (lookAt == null) return;
        double dx = lookAt.field_1352 - mob.method_23317(), dz = lookAt.field_1350 - mob.method_23321();
        mob.method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        lookAt = null;
    }
}

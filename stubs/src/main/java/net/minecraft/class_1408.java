// Stand-in for the host (Minecraft).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** EntityNavigation: walks straight along a path at the mob's speed. */
public class class_1408 {
    private final class_1308 mob;
    private class_11 path;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    @Nullable
    public class_11 method_6349(class_1297 entity, int distance) {
        // The distance is ignored and nothing is searched: a target in the same world always gets
        // a one-point path, where Minecraft's pathfinding may give null.
        return entity.method_37908() == mob.method_37908() ? new class_11(entity.method_19538()) : null;
    }

    public boolean method_6334(@Nullable class_11 path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public boolean method_6335(class_1297 entity, double speed) { return method_6334(method_6349(entity, 0), speed); }
    public boolean method_6337(double x, double y, double z, double speed) { return method_6334(new class_11(new class_243(x, y, z)), speed); }
    public void method_6340() { path = null; }
    public boolean method_6357() { return path == null; }

    /** One step toward the path's end; the path ends there. */
    public void method_6360() {
        if (path == null) return;
        class_243 toTarget = path.target().method_1020(mob.method_19538());
        double step = speed * mob.method_26825(class_5134.field_23719);
        if (toTarget.method_1033() <= step) {
            mob.method_18799(toTarget);
            path = null;
        } else {
            mob.method_18799(toTarget.method_1029().method_1021(step));
        }
    }
}

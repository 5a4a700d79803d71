// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/** TargetPredicate: whether a tester may target an entity. */
public class class_4051 {
    private final boolean attackable;
    private double baseMaxDistance = -1.0;
    private boolean respectsVisibility = true;
    private Predicate<class_1309> predicate;

    private class_4051(boolean attackable) {
        this.attackable = attackable;
    }

    public static class_4051 method_36625() { return new class_4051(true); }

    public class_4051 method_18418(double distance) {
        this.baseMaxDistance = distance;
        return this;
    }

    public class_4051 method_36627() {
        this.respectsVisibility = false;
        return this;
    }

    public class_4051 method_18420(@Nullable Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    public boolean method_18419(@Nullable class_1309 tester, class_1309 target) {
        if (tester == target || !target.method_5805() || target.method_7325()) return false;
        if (attackable && target instanceof class_1657 player && player.method_7337()) return false;
        if (predicate != null && !predicate.test(target)) return false;
        if (tester != null) {
            // The game also scales this distance by the target's sneaking or invisibility, and
            // never below 2 blocks.
            if (baseMaxDistance > 0 && tester.method_5858(target) > baseMaxDistance * baseMaxDistance) return false;
            if (respectsVisibility && tester instanceof class_1308 mob && !mob.method_5985().method_6369(target)) return false;
        }
        return true;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Comparator;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/** ActiveTargetGoal: targets the nearest entity of its class that its predicate accepts. */
public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    @Nullable protected class_1309 field_6644;
    protected class_4051 field_6642;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, @Nullable Predicate<class_1309> targetPredicate) {
        // checkCanNavigate is dropped here, while Minecraft passes it on to refuse targets the mob
        // cannot reach.
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = method_38848(reciprocalChance);
        this.method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18408));
        this.field_6642 = class_4051.method_36625().method_18418(method_6326()).method_18420(targetPredicate);
        if (!checkVisibility) field_6642.method_36627();
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
        method_18415();
        return field_6644 != null;
    }

    protected void method_18415() {
        // The box grows by the follow range on every axis, where Minecraft grows it by only 4
        // blocks vertically.
        class_238 box = field_6660.method_5829().method_1014(method_6326());
        field_6644 = field_6660.method_37908().method_8390(field_6643, box, e -> field_6642.method_18419(field_6660, e)).stream()
                .min(Comparator.comparingDouble(e -> e.method_5858(field_6660))).orElse(null);
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        super.method_6269();
    }

    public void method_24632(@Nullable class_1309 target) { this.field_6644 = target; }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.function.Predicate;

/** EntityPredicates. */
public class class_1301 {
    public static final Predicate<class_1297> field_6156 = e -> e != null && !e.method_7325() && !(e instanceof class_1657 p && p.method_7337());
}

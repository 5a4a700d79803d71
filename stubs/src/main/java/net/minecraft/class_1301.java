// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.function.Predicate;

/** EntityPredicates. */
public class class_1301 {
    /** Anything but a creative or spectating player; null passes too. */
    public static final Predicate<class_1297> field_6156 = e -> !(e instanceof class_1657 p) || !p.method_7325() && !p.method_7337();
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Optional;

/** TrackedDataHandlerRegistry. */
public class class_2943 {
    /**
     * Unlike the game's handlers, these cannot write or read values.
     */
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { };
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    public static final class_2941<Optional<class_2680>> field_42236 = new class_2941<>() { };
}

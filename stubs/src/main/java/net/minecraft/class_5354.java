// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** Angerable: a mob that stays angry at one entity for a while. */
public interface class_5354 {
    int method_29507();
    void method_29514(int ticks);
    @Nullable UUID method_29508();
    void method_29513(@Nullable UUID uuid);
    void method_29509();
    @Nullable class_1309 method_5968();
    void method_5980(@Nullable class_1309 target);

    default void method_29517(class_2487 nbt) {
        nbt.method_10569("AngerTime", method_29507());
        if (method_29508() != null) nbt.method_10582("AngryAt", method_29508().toString());
    }

    default void method_29512(class_1937 world, class_2487 nbt) {
        method_29514(nbt.method_10550("AngerTime"));
        method_29513(nbt.method_10545("AngryAt") ? UUID.fromString(nbt.method_10558("AngryAt")) : null);
    }

    /** Follows the target's id; the anger runs down unless it is kept on a player. */
    default void method_29510(class_3218 world, boolean angerPersistent) {
        class_1309 target = method_5968();
        if (target != null && !Objects.equals(method_29508(), target.method_5667())) {
            method_29513(target.method_5667());
            method_29509();
        }
        if (method_29507() > 0 && (target == null || !(target instanceof class_1657) || !angerPersistent)) {
            method_29514(method_29507() - 1);
            if (method_29507() == 0) {
                method_29513(null);
                method_5980(null);
            }
        }
    }

    default boolean method_29515(class_1309 entity) {
        return entity.method_5805() && entity.method_5667().equals(method_29508());
    }
}

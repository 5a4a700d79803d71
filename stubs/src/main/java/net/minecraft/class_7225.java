// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.Optional;

/** RegistryWrapper: looks entries up by id. */
public interface class_7225<T> {
    Optional<T> lookup(class_2960 id);
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.io.FileNotFoundException;
import java.util.Optional;

/** ResourceManager: assets read from the classpath, as the host reads them from its resource packs. */
public class class_3300 {
    public Optional<class_3298> method_14486(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        return class_3300.class.getClassLoader().getResource(path) == null ? Optional.empty() : Optional.of(new class_3298(path));
    }

    public class_3298 method_14489(class_2960 id) throws FileNotFoundException {
        return method_14486(id).orElseThrow(() -> new FileNotFoundException(id.toString()));
    }
}

package prim.upsidedown;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    // Register Prepare Sound
    public static final class_3414 DEMOGORGON_PREPARE = register("entity.demogorgon.prepare");

    // Register Roar Sound
    public static final class_3414 DEMOGORGON_ROAR = register("entity.demogorgon.roar");

    // Register Demogorgon Ambient Sound
    public static final class_3414 DEMOGORGON_AMBIENT =
            register("entity.demogorgon.ambient");

    // Register Demogorgon Hurt Sound
    public static final class_3414 DEMOGORGON_HURT =
            register("entity.demogorgon.hurt");

    // Register Demogorgon Death Sound
    public static final class_3414 DEMOGORGON_DEATH =
            register("entity.demogorgon.death");



    // Helper method to register sounds
    private static class_3414 register(String id) {
        // Each id is namespaced, so "entity.demogorgon.roar" becomes
        // prims-upside-down-mod:entity.demogorgon.roar. The same identifier also names the sound
        // event.
        class_2960 identifier = new class_2960("prims-upside-down-mod", id);
        return class_2378.method_10230(
                class_7923.field_41172,
                identifier,
                class_3414.method_47908(identifier)
        );
    }

    // This method can be used to log that the sounds are registered
    public static void registerSounds() {
        // Calling this loads the class, which registers all five sounds through the static fields.
        System.out.println("Registered custom sounds: Demogorgon Prepare and Roar");
    }
}

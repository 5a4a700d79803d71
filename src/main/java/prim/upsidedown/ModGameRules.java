/*
 * The static initializer registers the boolean game rule "doUpsideDownLightRemoval", defaulting to
 * false, in category class_1928.class_5198.field_24100.
 */
package prim.upsidedown;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

public class ModGameRules {

    public static final class_1928.class_4313<class_1928.class_4310>
            DO_UPSIDE_DOWN_LIGHT_REMOVAL;

    static {
        DO_UPSIDE_DOWN_LIGHT_REMOVAL = GameRuleRegistry.register(
                "doUpsideDownLightRemoval",
                class_1928.class_5198.field_24100,
                GameRuleFactory.createBooleanRule(
                        false // default value
                )
        );
    }

    /**
     * Any call initializes the class, so the registration runs once however many times this is
     * called; the printed line is fixed text.
     */
    public static void register() {
        // Ensures static block runs
        System.out.println("Custom GameRule registered: doUpsideDownLightRemoval");
    }
}

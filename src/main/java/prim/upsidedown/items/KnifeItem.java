/*
 * Right-clicking with the knife hurts its user by 2 points, gives them a fresh 400-tick bleeding
 * effect, and wears the knife by one durability; all of this happens on the server only. Either
 * way the same held stack is returned, wrapped in a result.
 */
package prim.upsidedown.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import prim.upsidedown.ModEffects;

public class KnifeItem extends class_1829 {
    public KnifeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // The client runs none of this, so damage, effects and wear are applied once, by the
        // server.
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) user.method_37908();

            class_1282 damageSource = serverWorld.method_48963().method_48830();

            // stab the player and restart the bleeding effect
            user.method_5643(damageSource, 2.0F);
            // Clearing the effect first means the one added below replaces any running instance
            // instead of being combined with it.
            user.method_6016(ModEffects.BLEEDING);

            // bleeding for 20 seconds
            class_1293 bleedingEffect = new class_1293(ModEffects.BLEEDING, 20 * 20, 0);
            user.method_6092(bleedingEffect);

            // wear the knife down by one point of durability
            if (!world.field_9236) {
                // The callback gets the hand the knife was held in, for when the stack breaks.
                itemStack.method_7956(1, user, entity -> {
                    entity.method_20236(hand);
                });
            }

            // If the stab left health at or below zero and the checked game rule is on, health is
            // put back to 1.
            if (user.method_6032() <= 0.0F && user.method_37908().method_8450().method_8355(class_1928.field_19389)) {
                user.method_6033(1.0F);
            }
        }

        return new class_1271<>(class_1269.field_5812, itemStack);
    }
}

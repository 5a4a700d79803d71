/*
 * A goal for DemogorgonEntity that, once started, chases a class_1657 target and, at close range,
 * moves it into the Upside Down. method_6264 counts down the cooldown and then needs a live target
 * with method_5858 below 16.0 and a random roll of 0. method_6268 stops at method_5858 below 2.0
 * to apply class_1294.field_5919 and move the target, then calls method_6270 itself. method_6270
 * resets method_19540 and starts a 100-call cooldown.
 */
package prim.upsidedown.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.DemogorgonEntity;

public class DemogorgonSpecialAttackGoal extends class_1352 {
    private final DemogorgonEntity demogorgon;
    private class_1309 target;
    /**
     * The goal starts only when method_43048(chance) returns 0.
     */
    private final int chance;
    /**
     * Lowered by one on each method_6264 call while positive, with that call returning false;
     * method_6270 sets it to 100.
     */
    private int cooldown;

    public DemogorgonSpecialAttackGoal(DemogorgonEntity demogorgon, int chance) {
        this.demogorgon = demogorgon;
        this.chance = chance;
        this.cooldown = 0;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        this.target = demogorgon.method_5968();
        // The target is read again on every check. The && chain short-circuits, so the random roll
        // is drawn only when the other three conditions hold.
        return this.target instanceof class_1657 && this.target.method_5805() && demogorgon.method_5858(this.target) < 16.0 && demogorgon.method_6051().method_43048(chance) == 0;
    }

    @Override
    public boolean method_6266() {
        // Same 16.0 bound as method_6264, but with no roll or cooldown, so a started goal keeps
        // running while the target lives and stays in range.
        return this.target != null && this.target.method_5805() && demogorgon.method_5858(this.target) < 16.0;
    }

    @Override
    public void method_6269() {
        System.out.println("Demogorgon special attack started!");
        // method_6270 sets method_19540 back to false.
        demogorgon.method_5942().method_6340(); // Останавливает текущий путь
        demogorgon.method_19540(true); // Включаем анимацию специальной атаки


    }

    @Override
    public void method_6270() {
        System.out.println("Demogorgon special attack stopped.");
        demogorgon.method_19540(false); // Выключаем анимацию специальной атаки
        // 100 counts method_6264 calls, not ticks.
        this.cooldown = 100; // Задержка перед следующей атакой
        // A null target makes method_6266 false, which is how the direct call from method_6268
        // ends the goal.
        this.target = null;
    }


    @Override
    public void method_6268() {
        if (target != null) {
            demogorgon.method_5988().method_35111(target);
            if (demogorgon.method_5858(target) < 2.0) {
                System.out.println("Executing special attack: teleporting target!");
                // 600 ticks (30 × 20), given in the current world before the move.
                target.method_6092(new class_1293(class_1294.field_5919, 30 * 20)); // Эффект слепоты

                // Телепортируем цель в UpsideDown
                if (demogorgon.method_37908() instanceof class_3218 currentWorld) {
                    class_3218 upsideDownWorld = currentWorld.method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
                    if (upsideDownWorld != null) {
                        // Searches the same column in the Upside Down, starting at the target's
                        // own y.
                        class_2338 targetPos = findSafeTeleportPosition(upsideDownWorld, target.method_24515());
                        if (targetPos != null) {
                            // method_5731 finds no portal target for the Upside Down, so a player
                            // is moved by method_14251, as the gates do. The entity after the
                            // dimension change is positioned and given blindness again, because
                            // it can be a different object from target.
                            class_1297 teleportedEntity = target;
                            if (target instanceof class_3222 player) {
                                player.method_14251(upsideDownWorld, player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
                            } else {
                                teleportedEntity = target.method_5731(upsideDownWorld);
                            }
                            if (teleportedEntity instanceof class_1309 teleportedTarget) { // Проверка типа
                                // Centres the entity on the found block in x and z.
                                teleportedTarget.method_20620(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5);
                                teleportedTarget.method_6092(new class_1293(class_1294.field_5919, 30 * 20)); // Эффект слепоты в UpsideDown
                            } else {
                                System.err.println("Teleported entity is not a LivingEntity!");
                            }
                        } else {
                            System.err.println("No safe position found in The Upside Down!");
                        }
                    } else {
                        System.err.println("Upside Down dimension is not loaded!");
                    }
                }

                // This runs whether or not a spot was found, so a failed search still triggers the
                // 100-call cooldown.
                method_6270(); // Прекращаем атаку
            } else {
                // Преследуем цель, если она далеко
                class_11 path = demogorgon.method_5942().method_6349(target, 0);
                if (path != null) {
                    demogorgon.method_5942().method_6334(path, 1.0);
                }
            }
        }
    }

    /**
     * Scans upward to the top bound, excluding the top, for two stacked blocks passing
     * method_26215 over a solid block.
     */
    private class_2338 findSafeTeleportPosition(class_3218 world, class_2338 start) {
        // Starting at the target's own y means the spot can be its current height; null when no y
        // below the top bound qualifies.
        for (int y = start.method_10264(); y < world.method_31600(); y++) {
            class_2338 pos = new class_2338(start.method_10263(), y, start.method_10260());
            if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215()
                    && world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) {
                return pos;
            }
        }
        return null;
    }
}

// Stand-in for the host (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** LivingEntity: health, damage, status effects, attributes and hands. */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private float health;
    private float lastDamageTaken;
    private int timeUntilRegen;
    private boolean dead;
    public int field_6235;
    public int field_6254;
    protected boolean field_6282;
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = (float) method_26825(class_5134.field_23716);
    }

    public static class_5132.class_5133 method_26827() {
        // Minecraft's living attributes also include armor, armor toughness and knockback
        // resistance; this stub's builder adds only these two.
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    // Attributes and health

    @Nullable
    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }
    public double method_26825(class_1320 attribute) { return attributes.method_26852(attribute); }
    public float method_6032() { return health; }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public class_5819 method_6051() { return field_5974; }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }

    // Hands

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    /**
     * Empty here; in Minecraft this starts the arm swing.
     */
    public void method_20236(class_1268 hand) {
    }

    // Status effects

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    @Nullable public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    /** Adds the effect, or upgrades a running one to a higher level or a longer duration. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old == null || effect.method_5578() > old.method_5578()
                || effect.method_5578() == old.method_5578() && effect.method_5584() > old.method_5584()) {
            effects.put(effect.method_5579(), effect);
            return true;
        }
        return false;
    }

    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }

    // Damage

    /** Hurts by the amount; within the invulnerable ticks only by what exceeds the last hurt. */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || dead || amount <= 0) return false;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            float extra = amount - lastDamageTaken;
            lastDamageTaken = amount;
            amount = extra;
        } else {
            lastDamageTaken = amount;
            timeUntilRegen = 20;
            field_6254 = 10;
            field_6235 = 10;
        }
        // The amount is taken off health as is, while Minecraft first lowers it for armor,
        // Resistance and absorption.
        method_6033(health - amount);
        method_48922(source);
        class_1297 attacker = source.method_5529();
        if (attacker != null) {
            method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
        }
        if (health <= 0) {
            method_6078(source);
        } else {
            playSound(method_6011(source));
        }
        return true;
    }

    public void method_48922(class_1282 source) {
    }

    /** Pushed away from the given direction. */
    public void method_6005(double strength, double x, double z) {
        // Minecraft also halves the old velocity, lifts a grounded entity and applies knockback
        // resistance; the stub only subtracts this push.
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18799(method_18798().method_1020(push));
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        playSound(method_6002());
        if (!method_37908().field_9236) method_6099(source, 0, true);
        method_31472();
    }

    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
    }

    protected void playSound(@Nullable class_3414 sound) {
        if (sound != null) method_5783(sound, 1.0F, 1.0F);
    }

    @Nullable protected class_3414 method_6011(class_1282 source) { return null; }
    @Nullable protected class_3414 method_6002() { return null; }

    public boolean method_6121(class_1297 target) { return false; }

    protected void method_48565(float posDelta) {
    }

    /** Whether nothing opaque stands between the two pairs of eyes. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_3965 hit = method_37908().method_17742(new class_3959(method_33571(), entity.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // Minecraft also refuses sight beyond 128 blocks and needs the ray to miss; here a hit on
        // a block whose state fails method_26225 still counts as sight.
        return hit.missed() || !method_37908().method_8320(hit.method_17777()).method_26225();
    }

    // Ticking

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        if (timeUntilRegen > 0) timeUntilRegen--;
        for (class_1291 effect : new ArrayList<>(effects.keySet())) {
            class_1293 instance = effects.get(effect);
            if (!instance.method_5585(this)) effects.remove(effect);
        }
        method_6007();
    }

    public void method_6007() {
        if (!method_37908().field_9236) tickNewAi();
    }

    protected void tickNewAi() {
    }
}

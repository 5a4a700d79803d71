// Stand-in for the host (Minecraft).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** MobEntity: goals, a target, navigation, looking and attacking. */
public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);
    private class_1309 target;
    private boolean aiDisabled;
    private boolean attacking;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    protected void method_5958() {
    }

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public class_1413 method_5985() { return visibilityCache; }
    @Nullable public class_1309 method_5968() { return target; }
    public void method_5980(@Nullable class_1309 target) { this.target = target; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public void method_19540(boolean attacking) { this.attacking = attacking; }
    public boolean method_6510() { return attacking; }
    public void method_5941(class_7 nodeType, float penalty) {
    }
    public void method_49477(float stepHeight) {
    }
    public boolean method_17326() { return false; }
    public boolean method_18407(class_2338 pos) { return true; }
    public double method_47922(class_1309 target) { return method_5649(target.method_23317(), target.method_23318(), target.method_23321()); }
    @Nullable protected class_3414 method_5994() { return null; }

    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.method_23317() - method_23317(), dz = entity.method_23321() - method_23321();
        // Turns straight to the entity, ignoring both limits and the pitch; the host turns yaw and
        // pitch by at most the given amounts.
        method_36456((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }

    /** Hits the target with this mob's attack damage. */
    @Override
    public boolean method_6121(class_1297 target) {
        // Only the attribute's damage; the host also adds enchantment damage, knockback and fire.
        float damage = (float) method_26825(class_5134.field_23721);
        return target instanceof class_1309 living && living.method_5643(method_37908().method_48963().method_48812(this), damage);
    }

    /** Now and then, as the host does, the ambient sound. */
    @Override
    public void method_5773() {
        if (method_5805() && field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -80;
            playSound(method_5994());
        }
        super.method_5773();
    }

    @Override
    protected void tickNewAi() {
        if (aiDisabled) return;
        // Parity comes from the age alone; the host adds the server tick count and the entity id.
        boolean everyOther = field_6012 % 2 != 0 && field_6012 > 1;
        field_6185.tick(everyOther);
        field_6201.tick(everyOther);
        navigation.method_6360();
        method_5958();
        lookControl.method_6231();
    }
}

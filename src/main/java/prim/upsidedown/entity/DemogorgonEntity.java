/*
 * Defines a hostile mob whose server tick tracks targets, burning, stalled chases and idle time,
 * and whose client tick turns synced data-tracker flags into animation states. Most state shared
 * between server and client lives in data-tracker keys: ATTACKING, ANGRY and PROVOKED for
 * aggression, CRAWLING_IN and CRAWLING_OUT for the portal animations, AMBUSH_SEQUENCE and
 * AMBUSH_COUNTER for the ambush teleport, KIDNAP_COOLDOWN for the overworld kidnap hit, and
 * CARRIED_BLOCK for a held block. Inner goal classes handle chasing, melee and kidnapping, fleeing
 * while burning, and teleports triggered by staring. The methods teleportTo, teleportRandomly and
 * teleportBehindPlayer move the entity, and teleportTo also spawns floor gates through
 * floorgate.gateSpawn. Every key must be started in method_5693 before use, and a successful
 * teleportTo sets CRAWLING_OUT so the client plays the emerge animation.
 */
package prim.upsidedown.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_11;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_4051;
import net.minecraft.class_4802;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5354;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6019;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

import prim.upsidedown.ModBlocks;
import prim.upsidedown.ModSounds;
import prim.upsidedown.blocks.FloorGateBlockEntity;
import prim.upsidedown.blocks.floorgate;
import prim.upsidedown.dimension.upsidedown;
import prim.upsidedown.entity.ai.goal.BleedingKidnapGoal;

/**
 * Represents a Demogorgon entity in the mod.
 * This entity has unique behaviors, such as teleporting, aggressive behavior
 * towards players, and animation states for various actions like attacking,
 * emerging, or entering portals.
 * It extends the hostile mob base class and implements the angerable
 * interface, with custom behavior for teleportation and AI states.
 */
public class DemogorgonEntity extends class_1588 implements class_5354 {
    /**
     * Synced flag written by method_19540 and read by method_6510. MeleeAttackGoal sets it on
     * start and clears it on stop, and it gates both the stuck detection in method_5958 and the
     * attack animation on the client.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(DemogorgonEntity.class,
            class_2943.field_13323);

    /**
     * Fixed identifier for the speed modifier, so that method_5980 can test for, add and remove
     * the same modifier instead of stacking new ones.
     */
    private static final UUID ATTACKING_SPEED_BOOST_ID = UUID.fromString("020E0DFB-87AE-4653-9556-831010E291A0");
    /**
     * Speed bonus of 0.15 that applies while a target is set. If operation field_6328 adds the
     * amount to the base, the 0.45 speed from createDemogorgonAttributes becomes 0.60.
     */
    private static final class_1322 ATTACKING_SPEED_BOOST = new class_1322(ATTACKING_SPEED_BOOST_ID,
            "Attacking speed boost", 0.15F, class_1322.class_1323.field_6328);

    /**
     * Starting at Integer.MIN_VALUE makes the first playAngrySound call always pass its interval
     * check, because MIN_VALUE + 400 is still negative and below any age.
     */
    private int lastAngrySoundAge = Integer.MIN_VALUE;
    private static final int ANGRY_SOUND_INTERVAL = 400;
    /**
     * Age recorded by method_5980 when a target is set and zeroed when the target is cleared.
     * method_5958 waits TARGET_IDLE_TELEPORT_DELAY ticks past it before the daylight teleport may
     * fire.
     */
    private int ageWhenTargetSet;
    private static final int TARGET_IDLE_TELEPORT_DELAY = 600;

    /**
     * Holds an Optional block state so the tracker can represent "no block". setCarriedBlock and
     * getCarriedBlock convert between null and Optional.empty().
     */
    private static final class_2940<Optional<class_2680>> CARRIED_BLOCK = class_2945.method_12791(DemogorgonEntity.class,
            class_2943.field_42236);

    /**
     * Set together with a non-null target in method_5980. On the client, a change to this key
     * triggers the roar in method_5674 when PROVOKED is also set.
     */
    private static final class_2940<Boolean> ANGRY = class_2945.method_12791(DemogorgonEntity.class,
            class_2943.field_13323);

    /**
     * Set by the teleport goal's start and cleared only in method_5980 when the target becomes
     * null.
     */
    private static final class_2940<Boolean> PROVOKED = class_2945.method_12791(DemogorgonEntity.class,
            class_2943.field_13323);

    /**
     * Range that method_29509 samples with the entity's random to pick a new anger duration for
     * method_29514.
     */
    private static final class_6019 ANGER_TIME_RANGE = class_4802.method_24505(20, 39);

    /**
     * Remaining anger duration, stored only here and exposed through method_29507 to the anger
     * logic that method_6007 ticks on the server.
     */
    private int angerTime;

    /**
     * Checks if the target of this entity is within a specified distance.
     *
     * @param distance the distance to check
     * @return true if the target is within the given distance, false otherwise
     */
    public boolean isTargetWithinDistance(double distance) {
        class_1309 target = this.method_5968();
        if (target != null) {
            return this.method_5739(target) <= distance;
        }
        return false;
    }

    /**
     * When true, the end of the crawl-in animation in setupAnimationStates leaves the entity in
     * the world instead of calling method_31472.
     */
    public boolean skipDiscard = false;

    /**
     * UUID of the entity this one is angry at, stored and returned through method_29513 and
     * method_29508 for the anger logic and its NBT read and write.
     */
    @Nullable
    private UUID angryAt;
    /**
     * Counts consecutive ticks with exactly zero x and z velocity while attacking. It resets on
     * any horizontal movement and when an ambush starts.
     */
    private int stuckTimer = 0;
    private int missedAttackCounter = 0;
    private static final int STUCK_THRESHOLD = 100;
    private static final int MISSED_ATTACK_THRESHOLD = 5;

    private int stuckAmbushTime = -1;
    /**
     * Player the ambush teleports behind. It is set from a live player target when the stuck check
     * fires, overwritten by the nearest player within 20 blocks at counter 101, and not cleared
     * afterwards in this class.
     */
    public class_1657 ambushPlayer;

    /**
     * Client-side animation states, driven from synced flags by setupAnimationStates and, for the
     * two portal states, also by ambushSequenceClient.
     */
    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;

    public final class_7094 attackAnimationState = new class_7094();

    public final class_7094 portaloutAnimationState = new class_7094();
    /**
     * Counts ticks of the emerge animation up to 213. teleportTo and method_31471 reset it to 0
     * before raising CRAWLING_OUT, so each emerge starts from the beginning.
     */
    public int portaloutAnimationTimeout = 0;

    public final class_7094 portalinAnimationState = new class_7094();
    /**
     * Counts ticks of the crawl-in animation up to 101. The no-target path in method_5958 resets
     * it to 0, and the teleport goal resets it on every one of its ticks.
     */
    public int portalinAnimationTimeout = 0;
    /**
     * Countdown of the looping attack animation, restarted at 40. It is not reset when attacking
     * stops, so a resumed attack continues the old count.
     */
    public int attackAnimationTimeout = 0;

    /**
     * Sets up animation states for various actions.
     * Controls transitions between idle, attacking, portal entry, and emerging
     * animations.
     */
    private void setupAnimationStates() {
        boolean isAttacking = method_6510();

        // Called every tick with the current age. Only the stop calls further down keep the idle
        // state from running during the portal and attack animations.
        this.idleAnimationState.method_41322(this.field_6012);

        // While CRAWLING_OUT is set, the entity is held in place: navigation stops, velocity is
        // set to field_1353, method_5977 is true and the target is cleared. The method then
        // returns early so nothing else animates. The timeout runs from 0 to 212, so the hold
        // lasts 213 ticks.
        if (this.field_6011.method_12789(CRAWLING_OUT)) {
            // A timeout of 0 marks a fresh start. This is why callers zero
            // portaloutAnimationTimeout before setting the flag.
            if (this.portaloutAnimationTimeout <= 0) {
                System.out.println("Starting portal emerge anim.");
                this.portaloutAnimationState.method_41322(this.field_6012);
                this.method_5977(true);
                this.method_5942().method_6340();
                method_18799(class_243.field_1353);
            }

            if (this.portaloutAnimationTimeout < 213) {
                System.out.println("Portal Emerge Anim Playing");
                this.method_5942().method_6340();
                method_18799(class_243.field_1353);
                this.method_5977(true);
                this.isAttacking = false;
                this.method_5980(null);

                this.idleAnimationState.method_41325();
                this.attackAnimationState.method_41325();

                this.portaloutAnimationTimeout++;
                return;
            } else {
                // On the 214th tick the emerge ends and the flag is cleared. There is no return
                // here, so the same tick falls through to the crawl-in and attack checks below.
                this.portaloutAnimationState.method_41325();
                System.out.println("Portal Emerge Anim Ended");
                this.portaloutAnimationTimeout = 0;
                this.method_5977(false);
                this.setCrawlingOut(false);
            }
        }

        // The crawl-in works the same way for 101 ticks (timeout 0 to 100) but keeps the target.
        // On the tick after that, the entity is removed with method_31472 unless skipDiscard is
        // set. This lines up with the server removing it at noTargetTicks 1301, 101 ticks after it
        // raised CRAWLING_IN at 1200.
        if (this.field_6011.method_12789(CRAWLING_IN)) {
            if (this.portalinAnimationTimeout <= 0) {
                System.out.println("Starting portal enter anim.");
                this.portalinAnimationState.method_41322(this.field_6012);
            }

            if (this.portalinAnimationTimeout < 101) {
                System.out.println("Portal Enter Anim Playing");
                this.method_5942().method_6340();
                method_18799(class_243.field_1353);
                this.method_5977(true);
                this.idleAnimationState.method_41325();
                this.attackAnimationState.method_41325();

                this.portalinAnimationTimeout++;
                return;
            } else {
                this.portalinAnimationState.method_41325();
                System.out.println("Portal Enter Anim Ended");
                this.portalinAnimationTimeout = 0;
                this.method_5977(false);
                this.setCrawlingIn(false);

                if (!this.skipDiscard) {
                    this.method_31472();
                }
            }
        }

        // No attack animation starts while the emerge state is running. From a timeout of 0, the
        // timeout is set to 40 and the state is started, then it counts down one per tick. When it
        // reaches 0, the next tick restarts it, so the loop repeats every 41 ticks while
        // attacking.
        if (isAttacking && !this.portaloutAnimationState.method_41327()) {
            this.idleAnimationState.method_41325();
            if (this.attackAnimationTimeout <= 0) {
                this.attackAnimationTimeout = 40;
                this.attackAnimationState.method_41322(this.field_6012);
            } else {
                --this.attackAnimationTimeout;
            }
        } else {
            this.attackAnimationState.method_41325();
        }
    }

    @Override
    public void method_19540(boolean angry) {
        // The value goes into the synced tracker, so method_6510 on the client reads the same flag
        // for the attack animation.
        this.field_6011.method_12778(ATTACKING, angry);
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    protected void method_48565(float posDelta) {
        // Limbs swing only in pose field_18076. Movement is scaled by 6 and capped at 1, so a
        // delta of 0.1 gives 0.6 and any delta from about 0.167 up gives 1.0, smoothed by
        // method_48568 with a factor of 0.2.
        float limbSpeed = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(limbSpeed, 0.2F);
    }

    /**
     * Creates the attributes for the Demogorgon entity.
     *
     * @return A DefaultAttributeContainer containing the configured attributes for
     *         the Demogorgon.
     */
    public static class_5132.class_5133 createDemogorgonAttributes() {
        // Uses the same four attribute keys as createEndermanAttributes, with values 100, 0.45, 10
        // and 100 instead of 40, 0.3, 7 and 64.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 100.0D)
                .method_26868(class_5134.field_23719, 0.45D)
                .method_26868(class_5134.field_23721, 10.0D)
                .method_26868(class_5134.field_23717, 100.0D);
    }

    /**
     * Constructs a new DemogorgonEntity.
     *
     * @param entityType The type of the entity to be created.
     * @param world      The world in which the entity exists.
     */
    public DemogorgonEntity(class_1299<? extends DemogorgonEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.0F); // Step height of one block
        this.method_5941(class_7.field_9, -1.0f); // Prevents pathfinding through fire
    }

    /**
     * A value of -1 means no fire countdown is running. Otherwise method_5958 counts it down from
     * 100, and any damage in method_48922 puts it back to -1.
     */
    private int onFireTimer = -1;
    /**
     * True from the first burning tick until method_5958 sees the entity no longer burning. It
     * makes the attack flag and target clear once per burn rather than on every tick.
     */
    private boolean isPanicking = false;

    /**
     * Initializes the goal selectors for the Demogorgon entity.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this)); // Swim in water
        // Melee at priority 1 outranks this goal for the movement control. The escape can still
        // run while burning because method_5958 clears the target on the first burning tick, which
        // ends the melee goal.
        this.field_6201.method_6277(5, new DemogorgonEscapeDangerGoal(this, 1.5D)); // Escape from fire
        this.field_6201.method_6277(1, new MeleeAttackGoal(this, 1.0D, true)); // Initiate melee attack
        this.field_6201.method_6277(3, new class_1359(this, 0.4F)); // Leap at target
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F)); // Look at player
        this.field_6201.method_6277(8, new class_1379(this, 0.5D)); // Stroll randomly
        this.field_6201.method_6277(8, new class_1376(this)); // Look around idly

        // Target selector goals
        this.field_6185.method_6277(1, new DemogorgonTeleportTowardsPlayerGoal(this, this::method_29515)); // Teleport at players
        // Each of these target goals changes the target through method_5980, so every target
        // change passes through the anger flags and speed modifier logic there.
        this.field_6185.method_6277(3, new class_1400(this, class_1657.class, true)); // Attack player
        this.field_6185.method_6277(1, new class_1400(this, class_1296.class, true)); // Attack passive mobs
        this.field_6185.method_6277(2, new class_1399(this)); // Retaliate against attackers
    }

    /**
     * Creates default attributes for an enderman entity. This includes maximum
     * health
     * and movement speed.
     *
     * @return The default attribute container for the demogorgon entity.
     */
    public static class_5132.class_5133 createEndermanAttributes() {
        return class_1588.method_26918() // Create a mutable attribute builder
                .method_26868(class_5134.field_23716, 40.0D) // Set maximum health to 40.0
                .method_26868(class_5134.field_23719, 0.3F) // Set movement speed to 0.3
                .method_26868(class_5134.field_23721, 7.0D) // Set attack damage to 7.0
                .method_26868(class_5134.field_23717, 64.0D); // Set follow range to 64.0
    }

    private void playCustomSound(class_1937 world, class_2338 pos, class_3414 soundEvent) {
        // A null player argument on method_8396 leaves no listener out. The sound plays at the
        // given block in category field_15251 with volume 1.5 and pitch 1.
        world.method_8396(null, pos, soundEvent, class_3419.field_15251, 1.5F, 1.0F);
    }

    /**
     * Non-static inner goal that paths to the target, repaths on a randomized countdown and swings
     * every 20 ticks within reach. In the overworld, a hit on a player while KIDNAP_COOLDOWN is at
     * least 1000 removes this entity and hands the player to BleedingKidnapGoal.teleportPlayer
     * instead of dealing damage.
     */
    public class MeleeAttackGoal extends class_1352 {
        protected final class_1314 mob;
        private final double speed;
        private final boolean pauseWhenMobIdle;
        private class_11 path;
        private double targetX;
        private double targetY;
        private double targetZ;
        /**
         * Ticks until the next repath is allowed. At 0, a repath may happen on the next tick.
         */
        private int updateCountdownTicks;
        /**
         * Ticks until the next swing. resetCooldown sets it to 20, and each tick lowers it by one,
         * never below 0.
         */
        private int cooldown;
        private final int attackIntervalTicks = 20;
        /**
         * World time of the last full method_6264 check, used to limit start attempts to one per
         * MAX_ATTACK_TIME ticks.
         */
        private long lastUpdateTime;
        private static final long MAX_ATTACK_TIME = 20L;

        public MeleeAttackGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
            this.mob = mob;
            this.speed = speed;
            this.pauseWhenMobIdle = pauseWhenMobIdle;
            // Claims the field_18405 and field_18406 controls, so other goals needing either of
            // them wait while this one runs.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        public boolean method_6264() {
            long time = this.mob.method_37908().method_8510();
            // Start checks are throttled. With lastUpdateTime at 100, world times 101 to 119
            // return false and time 120 runs the check.
            if (time - this.lastUpdateTime < MAX_ATTACK_TIME) {
                return false;
            } else {
                this.lastUpdateTime = time;
                class_1309 livingEntity = this.mob.method_5968();
                if (livingEntity == null) {
                    return false;
                } else if (!livingEntity.method_5805()) {
                    return false;
                } else {
                    // A path is computed for the start. With no path, the goal still starts if the
                    // target is already within reach, measured as squared distance to the target's
                    // position.
                    this.path = this.mob.method_5942().method_6349(livingEntity, 0);

                    if (this.path != null) {
                        return true;
                    } else {
                        return this.getSquaredMaxAttackDistance(livingEntity) >= this.mob.method_5649(
                                livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321());
                    }
                }
            }
        }

        public boolean method_6266() {
            class_1309 livingEntity = this.mob.method_5968();
            if (livingEntity == null) {
                return false;
            } else if (!livingEntity.method_5805()) {
                return false;
            } else if (!this.pauseWhenMobIdle) {
                return !this.mob.method_5942().method_6357();
            } else if (!this.mob.method_18407(livingEntity.method_24515())) {
                return false;
            } else {
                return !(livingEntity instanceof class_1657 player)
                        || !player.method_7325() && !player.method_7337();
            }
        }

        /**
         * Reuses the path found in method_6264 and sets the ATTACKING flag that drives stuck
         * detection and the attack animation.
         */
        public void method_6269() {
            this.mob.method_5942().method_6334(this.path, this.speed);
            this.mob.method_19540(true);
            this.updateCountdownTicks = 0;
            this.cooldown = 0;
        }

        /**
         * The target is cleared only when it fails class_1301.field_6156, so an ordinary target
         * survives the stop and can start the goal again.
         */
        public void method_6270() {
            class_1309 livingEntity = this.mob.method_5968();
            if (!class_1301.field_6156.test(livingEntity)) {
                this.mob.method_5980(null);
            }

            this.mob.method_19540(false);
            this.mob.method_5942().method_6340();
        }

        /**
         * Returning true runs this goal every tick, which makes method_38847 return tick counts
         * unchanged.
         */
        public boolean method_38846() {
            return true;
        }

        public void method_6268() {
            class_1309 livingEntity = this.mob.method_5968();
            if (livingEntity != null) {
                this.mob.method_5988().method_6226(livingEntity, 30.0F, 30.0F);
                double squaredDistance = this.mob.method_47922(livingEntity);
                // A repath needs the countdown at 0 and one of three conditions: no point stored
                // yet (all three coordinates zero), the target having moved at least 1 squared
                // block from the stored point, or a 5% random roll.
                this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
                if ((this.pauseWhenMobIdle || this.mob.method_5985().method_6369(livingEntity))
                        && this.updateCountdownTicks <= 0
                        && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D
                                || livingEntity.method_5649(this.targetX, this.targetY, this.targetZ) >= 1.0D
                                || this.mob.method_6051().method_43057() < 0.05F)) {
                    this.targetX = livingEntity.method_23317();
                    this.targetY = livingEntity.method_23318();
                    this.targetZ = livingEntity.method_23321();
                    // The base delay is 4 to 10 ticks, plus 10 beyond 32 blocks (squared 1024) or
                    // plus 5 beyond 16 blocks (squared 256), plus 15 more when method_6335 cannot
                    // start a path. For example, a reachable target 20 blocks away waits 9 to 15
                    // ticks.
                    this.updateCountdownTicks = 4 + this.mob.method_6051().method_43048(7);
                    if (squaredDistance > 1024.0D) {
                        this.updateCountdownTicks += 10;
                    } else if (squaredDistance > 256.0D) {
                        this.updateCountdownTicks += 5;
                    }

                    if (!this.mob.method_5942().method_6335(livingEntity, this.speed)) {
                        this.updateCountdownTicks += 15;
                    }

                    this.updateCountdownTicks = this.method_38847(this.updateCountdownTicks);
                }

                this.cooldown = Math.max(this.cooldown - 1, 0);
                // Called on every tick with a target. attack itself checks reach and the cooldown
                // that was just decremented.
                this.attack(livingEntity, squaredDistance);
            }
        }

        /**
         * Needs the squared distance within reach and a cooldown of 0. The cooldown restarts
         * before any branch, so a kidnap and a normal hit both cost 20 ticks.
         */
        protected void attack(class_1309 target, double squaredDistance) {
            double squaredMaxDistance = this.getSquaredMaxAttackDistance(target);
            if (squaredDistance <= squaredMaxDistance && this.cooldown <= 0) {
                this.resetCooldown();
                class_1937 world = this.mob.method_37908();
                class_2945 dataTracker = this.mob.method_5841();

                // The kidnap branch is taken only in the world registered under field_25179, and
                // only once KIDNAP_COOLDOWN has counted up to 1000. The tracker starts at 1000, so
                // the first qualifying hit there kidnaps.
                if (world == world.method_8503().method_3847(class_1937.field_25179)) {
                    if (dataTracker.method_12789(KIDNAP_COOLDOWN) >= 1000) {
                        System.out.println("We are in the Overworld!");

                        // The cooldown resets to 0 even when the target is not a player. That hit
                        // then deals normal damage, and the next kidnap waits another 1000 ticks
                        // of method_5958.
                        dataTracker.method_12778(KIDNAP_COOLDOWN, 0);

                        if (target instanceof class_1657 player) {
                            class_3218 playerWorld = (class_3218) world;
                            // This entity is removed before the player is moved, so the goal's mob
                            // is gone after a kidnap.
                            mob.method_31472();

                            BleedingKidnapGoal.teleportPlayer((class_3222) player, playerWorld);
                        } else {
                            this.mob.method_6121(target);
                        }
                    } else {
                        this.mob.method_6121(target);
                    }
                } else {
                    this.mob.method_6121(target);
                }
            }
        }

        protected void resetCooldown() {
            this.cooldown = this.method_38847(attackIntervalTicks);
        }

        protected boolean isCooledDown() {
            return this.cooldown <= 0;
        }

        protected int getCooldown() {
            return this.cooldown;
        }

        protected int getMaxCooldown() {
            return this.method_38847(attackIntervalTicks);
        }

        protected double getSquaredMaxAttackDistance(class_1309 entity) {
            // Reach is (2w)² plus the target's width. For a mob width of 1.0 and a target width of
            // 0.6 it is 4.6, about 2.14 blocks.
            return (double) (this.mob.method_17681() * 2.0F * this.mob.method_17681() * 2.0F) + entity.method_17681();
        }
    }

    /**
     * Aims two blocks opposite the player's full look vector, pitch included. A player at (10, 64,
     * 10) looking straight along +Z gives (10, 64, 8). The prepare sound plays at the player
     * before the position check, so it sounds even when the spot is rejected.
     */
    public void teleportBehindPlayer(class_1657 player) {
        class_243 playerPos = player.method_19538();
        class_243 glorganPos = this.method_19538();
        System.out.println("Glorgan pos:" + glorganPos);
        System.out.println("Player pos:" + playerPos);

        class_243 playerLookVec = player.method_5828(1.0F).method_1029();
        class_243 behindPlayerPos = playerPos.method_1020(playerLookVec.method_1021(2.0));
        System.out.println(behindPlayerPos);

        playCustomSound(this.method_37908(), player.method_24515(), ModSounds.DEMOGORGON_PREPARE);
        // method_49638 floors the point to a block, and method_20620 then receives that block's
        // integer corner coordinates rather than its centre.
        class_2338 teleportPos = class_2338.method_49638(behindPlayerPos);
        System.out.println(teleportPos);
        if (isValidTeleportPosition(teleportPos)) {
            System.out.println("Position valid!");

            this.method_20620(teleportPos.method_10263(), teleportPos.method_10264(), teleportPos.method_10260());
        }
    }

    /**
     * Requires the block and the one above it to be air and the block below to pass method_26212,
     * which gives two open blocks over a supporting one.
     */
    private boolean isValidTeleportPosition(class_2338 pos) {
        class_1937 world = this.method_37908();
        return world.method_8320(pos).method_26215() &&
                world.method_8320(pos.method_10084()).method_26215() &&
                world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    /**
     * Starts on every check while method_5809 holds, picks a point within 5 blocks on x and z at
     * the current height, and lasts until navigation goes idle.
     */
    static class DemogorgonEscapeDangerGoal extends class_1352 {
        public static final int RANGE_Y = 1;
        protected final class_1314 mob;
        protected final double speed;
        protected double targetX;
        protected double targetY;
        protected double targetZ;
        protected boolean active;

        public DemogorgonEscapeDangerGoal(class_1314 mob, double speed) {
            this.mob = mob;
            this.speed = speed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        public boolean method_6264() {
            if (!this.mob.method_5809()) {
                return false;
            } else {
                // Runs to a random spot up to 5 blocks away on each horizontal axis.
                this.targetX = this.mob.method_23317() + this.mob.method_6051().method_43048(11) - 5;
                this.targetY = this.mob.method_23318();
                this.targetZ = this.mob.method_23321() + this.mob.method_6051().method_43048(11) - 5;
                return true;

            }
        }

        public void method_6269() {
            // Navigation runs at the speed given in method_5959, which is 1.5.
            this.mob.method_5942().method_6337(this.targetX, this.targetY, this.targetZ, this.speed);
            this.active = true;
        }

        public void method_6270() {
            this.active = false;
        }

        public boolean method_6266() {
            return !this.mob.method_5942().method_6357();
        }
    }

    /**
     * Text state set on every server tick in method_5958: "attacking" while a target exists,
     * "idle" otherwise.
     */
    public String animationState = "idle";

    public String getAnimationState() {
        return animationState;
    }

    public void setAnimationState(String state) {
        this.animationState = state;
    }

    @Override
    public void method_31471(class_2604 packet) {
        // Applying the spawn packet starts the emerge sequence from tick 0, so a newly received
        // entity plays its crawl-out animation.
        super.method_31471(packet);
        this.portaloutAnimationTimeout = 0;
        this.setCrawlingOut(true);
    }

    /**
     * Target goal that picks the nearest player passing angerPredicate and waits a short warmup
     * while facing them. It then adopts that player as target and teleports toward them when far
     * and unseen, or randomly when stared at up close.
     */
    static class DemogorgonTeleportTowardsPlayerGoal extends class_1400<class_1657> {
        private final DemogorgonEntity demogorgon;
        @Nullable
        private class_1657 targetPlayer;
        /**
         * Ticks left before the stared-at player becomes the target. It is set to method_38847(5)
         * on start.
         */
        private int lookAtPlayerWarmup;
        /**
         * Advances only on ticks when the target is more than 16 blocks away and not staring. Once
         * it reaches 30, teleportTo toward the target is attempted.
         */
        private int ticksSinceUnseenTeleport;
        /**
         * Built with the follow range from method_6326 as its base distance and angerPredicate as
         * its test. method_6264 uses it to find the closest matching player.
         */
        private final class_4051 staringPlayerPredicate;
        /**
         * Plain predicate with method_36627 applied. After the warmup, it keeps the goal running
         * for a target that still passes it.
         */
        private final class_4051 validTargetPredicate;
        private final Predicate<class_1309> angerPredicate;

        public DemogorgonTeleportTowardsPlayerGoal(DemogorgonEntity demogorgon,
                @Nullable Predicate<class_1309> targetPredicate) {
            // Passes 10 and the two false flags to class_1400, along with targetPredicate.
            super(demogorgon, class_1657.class, 10, false, false, targetPredicate);
            this.validTargetPredicate = class_4051.method_36625().method_36627();
            this.demogorgon = demogorgon;
            // A player qualifies when staring or matched by method_29515, and is excluded when
            // method_5821 holds for them. The cast assumes only players are tested.
            this.angerPredicate = playerEntity -> (demogorgon.isPlayerStaring((class_1657) playerEntity)
                    || demogorgon.method_29515(playerEntity)) && !demogorgon.method_5821(playerEntity);
            this.staringPlayerPredicate = class_4051.method_36625().method_18418(this.method_6326())
                    .method_18420(this.angerPredicate);
        }

        public boolean method_6264() {
            this.targetPlayer = this.demogorgon.method_37908().method_18462(this.staringPlayerPredicate, this.demogorgon);
            return this.targetPlayer != null;
        }

        public void method_6269() {
            // Sets a five-tick warmup after method_38847. PROVOKED is set here, before the target
            // is, so the later ANGRY change on the client already sees PROVOKED set and roars.
            this.lookAtPlayerWarmup = this.method_38847(5);
            this.ticksSinceUnseenTeleport = 0;
            this.demogorgon.setProvoked();
            crawlInCountdown = 0;
        }

        public void method_6270() {
            this.targetPlayer = null;
            crawlInCountdown = 0;
            super.method_6270();
        }

        public boolean method_6266() {
            if (this.targetPlayer != null) {
                // During warmup, the goal ends as soon as the player stops qualifying. Otherwise
                // it turns the entity toward them with 10-degree limits.
                if (!this.angerPredicate.test(this.targetPlayer)) {
                    return false;
                }

                this.demogorgon.method_5951(this.targetPlayer, 10.0F, 10.0F);
                return true;
            } else {
                if (this.field_6644 != null) {
                    if (this.demogorgon.method_5821(this.field_6644)) {
                        return false;
                    }

                    // After warmup, a target that still passes validTargetPredicate keeps the goal
                    // running; otherwise class_1400's own check decides.
                    if (this.validTargetPredicate.method_18419(this.demogorgon, this.field_6644)) {
                        return true;
                    }
                }

                return super.method_6266();
            }
        }

        public int crawlInCountdown = 0;

        /**
         * Each tick of this goal cancels a crawl-in in progress, so a no-target despawn started in
         * method_5958 is undone while this goal runs.
         */
        public void method_6268() {
            if (this.demogorgon.method_5968() == null) {
                super.method_24632(null);
            }

            this.demogorgon.portalinAnimationTimeout = 0;
            this.demogorgon.setCrawlingIn(false);

            if (this.targetPlayer != null) {
                // When the warmup reaches 0, the chosen player becomes field_6644, and
                // class_1400's start makes it the mob's target through method_5980.
                if (--this.lookAtPlayerWarmup <= 0) {
                    this.field_6644 = this.targetPlayer;
                    this.targetPlayer = null;
                    super.method_6269();
                }
            } else {
                // Teleports are skipped while method_5765 holds. A staring target within 4 blocks
                // (squared 16) triggers teleportRandomly and clears the unseen count. For a
                // non-staring target beyond 16 blocks, the count rises each tick; on the 31st such
                // tick teleportTo is tried, and it is retried each tick until it succeeds.
                if (this.field_6644 != null && !this.demogorgon.method_5765()) {
                    if (this.demogorgon.isPlayerStaring((class_1657) this.field_6644)) {
                        if (this.field_6644.method_5858(this.demogorgon) < 16.0D) {
                            this.demogorgon.teleportRandomly();
                        }

                        this.ticksSinceUnseenTeleport = 0;
                    } else if (this.field_6644.method_5858(this.demogorgon) > 256.0D
                            && this.ticksSinceUnseenTeleport++ >= this.method_38847(30)
                            && this.demogorgon.teleportTo(this.field_6644)) {
                        this.ticksSinceUnseenTeleport = 0;
                    }
                }
                // class_1400's own tick runs after the teleport checks.
                super.method_6268();
            }
        }
    }

    /**
     * Every target change passes through here, including clears from burning, daylight and goal
     * stops. Clearing zeroes ageWhenTargetSet, ANGRY and PROVOKED and removes the speed modifier.
     * Setting records the age, sets ANGRY and adds the modifier only if method_6196 reports it
     * missing, so repeated sets do not add it twice.
     */
    @Override
    public void method_5980(@Nullable class_1309 target) {
        super.method_5980(target);
        class_1324 entityAttributeInstance = this.method_5996(class_5134.field_23719);
        if (target == null) {
            this.ageWhenTargetSet = 0;
            this.field_6011.method_12778(ANGRY, false);
            this.field_6011.method_12778(PROVOKED, false);
            entityAttributeInstance.method_6202(ATTACKING_SPEED_BOOST);
        } else {
            this.ageWhenTargetSet = this.field_6012;
            this.field_6011.method_12778(ANGRY, true);
            if (!entityAttributeInstance.method_6196(ATTACKING_SPEED_BOOST)) {
                entityAttributeInstance.method_26835(ATTACKING_SPEED_BOOST);
            }
        }

    }

    /**
     * These setters write synced tracker keys that setupAnimationStates, ambushSequence and
     * ambushSequenceClient read on their side.
     */
    public void setCrawlingIn(boolean value) {
        this.field_6011.method_12778(CRAWLING_IN, value);
    }
    public void setCrawlingOut(boolean value) {
        this.field_6011.method_12778(CRAWLING_OUT, value);
    }
    public void setAmbushSequence(boolean value) {
        this.field_6011.method_12778(AMBUSH_SEQUENCE, value);
    }
    /**
     * AMBUSH_COUNTER is advanced on the server by ambushSequence and compared on the client
     * against the fixed values 1, 100 and 314.
     */
    public int getAmbushCounter() {
        return this.field_6011.method_12789(AMBUSH_COUNTER);
    }
    public void setAmbushCounter(int value) {
        this.field_6011.method_12778(AMBUSH_COUNTER, value);
    }

    /**
     * Each of the nine keys declared with method_12791 is started here, and a key read without
     * being started here would fail. KIDNAP_COOLDOWN starts at its ceiling of 1000, so the kidnap
     * is ready immediately.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(CARRIED_BLOCK, Optional.empty());
        this.field_6011.method_12784(ANGRY, false);
        this.field_6011.method_12784(PROVOKED, false);
        this.field_6011.method_12784(CRAWLING_IN, false);
        this.field_6011.method_12784(CRAWLING_OUT, false);
        this.field_6011.method_12784(AMBUSH_SEQUENCE, false);
        this.field_6011.method_12784(AMBUSH_COUNTER, 0);
        this.field_6011.method_12784(KIDNAP_COOLDOWN, 1000);
    }

    /**
     * Draws a fresh anger duration from ANGER_TIME_RANGE using field_5974 and stores it through
     * method_29514.
     */
    public void method_29509() {
        this.method_29514(ANGER_TIME_RANGE.method_35008(this.field_5974));
    }

    public void method_29514(int ticks) {
        this.angerTime = ticks;
    }

    public int method_29507() {
        return this.angerTime;
    }

    public void method_29513(@Nullable UUID uuid) {
        this.angryAt = uuid;
    }

    @Nullable
    public UUID method_29508() {
        return this.angryAt;
    }

    /**
     * Rate-limited by age: after a roar at age 500, the next one can come at age 900 or later. The
     * timestamp updates even when method_5701 holds, so a silent entity still waits the full
     * interval.
     */
    public void playAngrySound() {
        if (this.field_6012
                >= this.lastAngrySoundAge + ANGRY_SOUND_INTERVAL) {
            this.lastAngrySoundAge = this.field_6012;
            if (!this.method_5701()) {
                // Plays at eye height with volume 2.5, pitch 1 and the final flag false. It is
                // reached from method_5674 only when field_9236 holds for the world.
                this.method_37908().method_8486(this.method_23317(), this.method_23320(), this.method_23321(),
                        ModSounds.DEMOGORGON_ROAR, this.method_5634(), 2.5F,
                        1.0F, false);
            }

        }
    }

    /**
     * Updates a tracked data value and triggers sound playback for angry state if
     * applicable.
     * 
     * @param data The TrackedData to update.
     */
    @Override
    public void method_5674(class_2940<?> data) {
        // The roar needs all three conditions: the changed key is ANGRY, PROVOKED is set, and
        // field_9236 holds for the world.
        if (ANGRY.equals(data) && this.isProvoked() && this.method_37908().field_9236) {
            this.playAngrySound();
        }

        super.method_5674(data);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        // The carried block is written only when present, under "carriedBlockState", before
        // method_29517 adds the anger data.
        super.method_5652(nbt);
        class_2680 blockState = this.getCarriedBlock();
        if (blockState != null) {
            nbt.method_10566("carriedBlockState", class_2512.method_10686(blockState));
        }
        this.method_29517(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        class_2680 blockState = null;
        // Type 10 is the compound tag type, so a missing or differently typed entry leaves the
        // block null. A stored air state is also turned into null, so a load never yields a
        // carried air state.
        if (nbt.method_10573("carriedBlockState", 10)) {
            // The block state is read against the block registry that method_45448 finds in the
            // world's registries.
            blockState = class_2512.method_10681(this.method_37908().method_45448(class_7924.field_41254),
                    nbt.method_10562("carriedBlockState"));
            if (blockState.method_26215()) {
                blockState = null;
            }
        }

        this.setCarriedBlock(blockState);
        this.method_29512(this.method_37908(), nbt);
    }

    boolean isPlayerStaring(class_1657 player) {
        // If armor list field_7548 holds the item of block field_10147 in slot 3, the player
        // counts as not staring, whatever their view.
        class_1799 itemStack = player.method_31548().field_7548.get(3);
        if (itemStack.method_31574(class_2246.field_10147.method_8389())) {
            return false;
        } else {
            class_243 lookDirection = player.method_5828(1.0F).method_1029();
            class_243 toDemogorgon = new class_243(this.method_23317() - player.method_23317(),
                    this.method_23320() - player.method_23320(), this.method_23321() - player.method_23321());
            double distance = toDemogorgon.method_1033();
            toDemogorgon = toDemogorgon.method_1029();
            // Both vectors are unit length, so dot is the cosine of the angle between the player's
            // look and the line to this entity's eyes at height 2.55.
            double dot = lookDirection.method_1026(toDemogorgon);
            // The required dot product tightens with distance. At distance = 10 it must exceed
            // 0.9975, at distance = 2.5 it must exceed 0.99. player.method_6057(this) must hold as
            // well.
            return dot > 1.0D - 0.025D / distance ? player.method_6057(this) : false;
        }
    }

    /**
     * Returns the eye height for the entity.
     * 
     * @param pose       The pose of the entity.
     * @param dimensions The dimensions of the entity.
     * @return The eye height.
     */
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Fixed regardless of pose and dimensions. isPlayerStaring and playAngrySound use it
        // through method_23320.
        return 2.55F;
    }

    /**
     * Clears the jump flag and ticks anger on the server before the regular
     * movement update.
     */
    @Override
    public void method_6007() {
        this.field_6282 = false;

        if (!this.method_37908().field_9236) {
            this.method_29510((class_3218) this.method_37908(), true);
        }

        super.method_6007();
    }

    /**
     * Runs on every tick the entity is not burning, so onFireTimer returns to -1 and the fire
     * despawn needs an unbroken burn.
     */
    private void stopPanic() {
        if (this.isPanicking) {
            this.isPanicking = false;
            System.out.println("Demogorgon has stopped panicking.");
        }
        this.onFireTimer = -1;
    }

    public boolean method_29503() {
        return false;
    }

    /**
     * Consecutive ticks with no target. At 1200 the crawl-in starts, and at 1301 the entity is
     * removed.
     */
    private int noTargetTicks = 0;

    /**
     * Plays the client-side portal animations of the ambush sequence.
     */
    private void ambushSequenceClient() {
        // Runs on the client and compares the synced counter against exact values, so each
        // animation switch happens on the tick the client sees 1, sees 100, or sees at least 314.
        if (this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            System.out.println(this.getAmbushCounter() + " Time for the clientside counter");

            if (this.getAmbushCounter() == 1) {
                System.out.println("Starting portal in");
                this.portalinAnimationState.method_41322(this.field_6012);
            }

            if (this.getAmbushCounter() == 100) {
                System.out.println("Starting portal out");
                this.portalinAnimationState.method_41325();
                this.portaloutAnimationState.method_41322(this.field_6012);
            }

            if (this.getAmbushCounter() >= 314) {
                System.out.println("Ending sequence");
                this.portaloutAnimationState.method_41325();
            }
        }
    }

    /**
     * Controls the Ambush teleportation sequence.
     * Counts up the ambush timer and teleports behind the nearest player once it
     * reaches 101.
     */
    private void ambushSequence() {
        // The tick that takes the counter from 100 to 101 then teleports, bumps it to 102, and
        // bumps it to 103 in the range step. Starting from 0, the counter reaches 314 on the 312th
        // server tick, where it resets to 0 and AMBUSH_SEQUENCE turns off in the same tick.
        System.out.println(this.field_6011.method_12789(AMBUSH_SEQUENCE));
        if (this.field_6011.method_12789(AMBUSH_SEQUENCE)) {

            // Negative values are set back to 0 before counting.
            if (this.getAmbushCounter() < 0) {
                this.setAmbushCounter(0);// reset
            }

            if (this.getAmbushCounter() == 0) {
                System.out.println("Starting ambush!");
            }

            if (this.getAmbushCounter() < 101) {
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }

            if (this.getAmbushCounter() == 101) {
                System.out.println("101 reached! Starting teleport!");

                // This uses the nearest player within 20 blocks if there is one. Otherwise it
                // falls back to the player saved in ambushPlayer when the stuck check started the
                // ambush. If both are null, no teleport happens, but the counter still advances.
                class_1657 nearestPlayer = this.method_37908().method_18460(this, 20.0);

                if (nearestPlayer != null) {
                    System.out.println("Nearest player found: " + nearestPlayer.method_5477().getString());
                    ambushPlayer = nearestPlayer;
                } else {
                    System.out.println("No players nearby.");
                }

                System.out.println(ambushPlayer);
                if (ambushPlayer != null) {
                    teleportBehindPlayer(ambushPlayer);
                }
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }

            if (this.getAmbushCounter() > 101 && this.getAmbushCounter() < 314) {
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }

            if (this.getAmbushCounter() >= 314) {
                this.setAmbushCounter(0);
                System.out.println("Turning off Ambush.");
                this.field_6011.method_12778(AMBUSH_SEQUENCE, false);
            }
        }
    }

    /**
     * Carries one entity id. handle runs on the server thread and makes the entity with that id in
     * the sender's world teleport behind the sender; it does nothing when the id names another
     * kind of entity or none.
     */
    public static class DemogorgonTeleportPacket {
        private final int entityId;

        public DemogorgonTeleportPacket(int entityId) {
            this.entityId = entityId;
        }

        public void encode(DemogorgonTeleportPacket packet, class_2540 buf) {
            // Writes the id taken from the packet argument, and decode reads it back with readInt
            // in the same order.
            buf.writeInt(packet.entityId);
        }

        public static DemogorgonTeleportPacket decode(class_2540 buf) {
            return new DemogorgonTeleportPacket(buf.readInt());
        }

        public static void handle(DemogorgonTeleportPacket packet, class_3222 player) {
            player.method_5682().execute(() -> {
                class_1297 entity = player.method_37908().method_8469(packet.entityId);
                if (entity instanceof DemogorgonEntity demogorgon) {
                    demogorgon.teleportBehindPlayer(player);
                }
            });
        }
    }

    /**
     * Mirrors whether method_5958 saw a target on this tick, and is set alongside animationState.
     */
    public boolean isAttacking = false;
    /**
     * Block under the entity's feet where teleportTo last spawned gates, together with that block
     * as it was read before the gate calls.
     */
    public class_2338 teleportGateSpawn;
    public class_2248 gateSpawnBlock;

    /**
     * Handles entity updates and interactions, such as targeting, pathfinding,
     * and special mechanics like panic behavior.
     */
    @Override
    protected void method_5958() {

        // Counts up one per server tick to a ceiling of 1000. After a kidnap resets it to 0, the
        // next kidnap is ready after 1000 ticks, which is 50 seconds at 20 ticks per second.
        if (this.field_6011.method_12789(KIDNAP_COOLDOWN) < 1000) {
            this.field_6011.method_12778(KIDNAP_COOLDOWN,
                    this.field_6011.method_12789(KIDNAP_COOLDOWN) + 1);
            System.out.println("Cooldown for kidnap: " + this.field_6011.method_12789(KIDNAP_COOLDOWN));
        }

        // Stuck detection runs only while the ATTACKING flag is set and no ambush is active, which
        // means the melee goal must be running.
        if (this.method_6510() && !this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            System.out.println(this.method_18798().method_10216() + " " + this.method_18798().method_10214() + " "
                    + this.method_18798().method_10215());

            /**
             * Counts ticks without horizontal movement; once STUCK_THRESHOLD ticks are
             * reached, the ambush sequence starts.
             */
            if (this.method_18798().method_10216() == 0.0 && this.method_18798().method_10215() == 0.0) {
                stuckTimer++;
                System.out.println("Demogorgon stuck timer: " + stuckTimer);

            } else {
                stuckTimer = 0;
            }

            // After 100 stuck ticks (5 seconds), a live player target is saved to ambushPlayer and
            // the ambush starts. A non-player target leaves stuckTimer at or above the threshold
            // without starting one.
            if (stuckTimer >= STUCK_THRESHOLD && this.method_5968() instanceof class_1657) {
                System.out.println("Demogorgon stuck! Initiating teleport.");

                stuckTimer = 0;

                this.setAmbushCounter(0);
                System.out.println("Demogorgon target is: " + this.method_5968());
                if (this.method_5968() != null && this.method_5968().method_5805()) {
                    ambushPlayer = (class_1657) this.method_5968();
                    System.out.println("Saved target: " + ambushPlayer);
                }

                System.out.println(this.method_5968());
                this.field_6011.method_12778(AMBUSH_SEQUENCE, true);
            }

        }

        // The daylight escape needs daytime and 600 ticks since the target was set. Because
        // ageWhenTargetSet is 0 with no target, an entity older than 600 ticks also passes with
        // none. It then needs brightness f above 0.5, open sky at its block, and a roll with
        // chance (f - 0.4) * 2 / 30 per tick: 4% at f = 1.0 and about 1.3% at f = 0.6.
        if (!this.method_37908().method_8530() || this.field_6012 < this.ageWhenTargetSet + TARGET_IDLE_TELEPORT_DELAY) {
        } else {
            float f = this.method_5718();
            if (f > 0.5F && this.method_37908().method_8311(this.method_24515())
                    && this.field_5974.method_43057() * 30.0F < (f - 0.4F) * 2.0F) {
                this.method_5980(null);
                this.teleportRandomly();
            }
        }

        System.out.println("Is attacking? " + this.method_6510());

        if (this.method_5809()) {
            // The first burning tick drops the attack flag and the target once, which lets the
            // escape goal take over movement.
            if (!isPanicking) {
                isPanicking = true;
                this.method_19540(false);
                this.method_5980(null);

                System.out.println("Demogorgon is panicking due to fire!");
            }

            // The countdown starts only when none is running, so staying on fire does not restart
            // it.
            if (onFireTimer == -1) {
                onFireTimer = 100; // 5 seconds at 20 ticks per second
            }
        } else {
            stopPanic(); // Stop panicking when no longer on fire
        }

        // The countdown is set and decremented in the same tick, so 100 becomes 99 at once and 0
        // is reached on the 100th burning tick. The next tick it falls to -1, and an entity still
        // burning restarts it one tick later, so the action repeats every 101 ticks.
        if (onFireTimer >= 0) {
            onFireTimer--;

            if (onFireTimer == 0) {
                // Nothing happens at 0 while field_6235 is above 0 or on the client. The countdown
                // still moves on to -1, so a retry needs a fresh 100-tick countdown.
                if (this.field_6235 <= 0 && !this.method_37908().field_9236) {
                    System.out.println("Demogorgon despawns after being on fire!");

                    class_1937 world = this.method_37908();

                    // In the Overworld teleport away; in the Upside Down open a gate to the Overworld
                    if (world == world.method_8503().method_3847(class_1937.field_25179)) {
                        this.teleportRandomly();
                    } else if (world == world.method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY)) {
                        // The block below it: x = -3.7 gives -4.
                        class_2338 gateSpawn = new class_2338(class_3532.method_15357(this.method_19538().method_10216()),
                                class_3532.method_15357(this.method_19538().method_10214() - 1.0),
                                class_3532.method_15357(this.method_19538().method_10215()));
                        class_3218 upsideDown = this.method_37908().method_8503()
                                .method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
                        class_3218 overworld = this.method_37908().method_8503().method_3847(class_1937.field_25179);

                        floorgate.gateSpawn(gateSpawn, upsideDown);
                        floorgate.gateSpawn(gateSpawn, overworld);

                        this.method_31472();
                    }
                    // This sound plays on every path that reaches here, including worlds that are
                    // neither of the two dimensions.
                    this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
                }
            }
        }

        if (this.method_5968() == null) {
            noTargetTicks++;
        } else {
            noTargetTicks = 0;
            // A target cancels a crawl-in the server started, so no client copy ends it alone.
            this.setCrawlingIn(false);
        }

        System.out.println("Ticks until vanish: " + noTargetTicks);
        System.out.println("Target is:" + this.method_5968());

        // At exactly 1200 ticks, 60 seconds, CRAWLING_IN is raised once, with the timeout reset so
        // the client's crawl-in starts fresh.
        if (noTargetTicks == 1200) {
            System.out.println("Demogorgon despawned due to no targets.");
            this.portalinAnimationTimeout = 0;
            this.setCrawlingIn(true);
        }

        // Removes the entity 101 ticks after the crawl-in began, the same length as the client's
        // crawl-in animation.
        if (noTargetTicks >= 1301) {
            this.method_31472();
        }

        if (this.method_5968() != null) {
            System.out.println("Attacking!");
            this.setAnimationState("attacking");
            isAttacking = true;
            System.out.println(this.getAnimationState());
        } else {
            System.out.println("Not attacking!");
            this.setAnimationState("idle");
            isAttacking = false;
            System.out.println(this.getAnimationState());
        }

        super.method_5958();
    }

    /**
     * Any damage while the fire countdown runs sets it back to -1. If the entity is still burning,
     * the next tick restarts the countdown at 100, so regular hits keep postponing the despawn.
     */
    @Override
    public void method_48922(class_1282 source) {
        super.method_48922(source);

        if (onFireTimer >= 0) {
            System.out.println("Demogorgon damaged while on fire; canceling despawn.");
            onFireTimer = -1; // Reset fire timer
        }
    }

    // Ignores knockback
    public void method_6005(double strength, double x, double z) {
    }

    /**
     * Runs only on the server and while alive. x and z move up to 32 blocks either way and y moves
     * from -32 to +31; a nextDouble of 0.75, for example, gives +16 on x. teleportTo then
     * validates and performs the jump.
     */
    protected boolean teleportRandomly() {
        if (!this.method_37908().method_8608() && this.method_5805()) {
            double x = this.method_23317() + (this.field_5974.method_43058() - 0.5D) * 64.0D;
            double y = this.method_23318() + (this.field_5974.method_43048(64) - 32);
            double z = this.method_23321() + (this.field_5974.method_43058() - 0.5D) * 64.0D;
            return this.teleportTo(x, y, z);
        } else {
            return false;
        }
    }

    public int crawlInTimer = -1;

    /**
     * Aims 16 blocks from the current position toward the target, along the line from the target's
     * eyes to this entity's mid-height. It adds up to 4 blocks of jitter on x and z and -8 to +7
     * on y. If this entity is 20 blocks due east at the same height, the unit vector is about (1,
     * 0, 0), so x lands about 16 blocks west, roughly 4 blocks from the target.
     */
    boolean teleportTo(class_1297 entity) {
        class_243 fromTarget = new class_243(this.method_23317() - entity.method_23317(),
                this.method_23323(0.5D) - entity.method_23320(), this.method_23321() - entity.method_23321());
        fromTarget = fromTarget.method_1029();
        double distance = 16.0D;
        double x = this.method_23317() + (this.field_5974.method_43058() - 0.5D) * 8.0D - fromTarget.field_1352 * distance;
        double y = this.method_23318() + (this.field_5974.method_43048(16) - 8) - fromTarget.field_1351 * distance;
        double z = this.method_23321() + (this.field_5974.method_43058() - 0.5D) * 8.0D - fromTarget.field_1350 * distance;
        return this.teleportTo(x, y, z);
    }

    /**
     * Searches for a Floor Gate block in a radius around a given position.
     *
     * @param world   The server world to search in.
     * @param center  The center position to search around.
     * @param radius  The radius to search within.
     * @return The position of the Floor Gate if found, or null if not found.
     */
    private class_2338 findFloorGateInRadius(class_3218 world, class_2338 center, int radius) {
        // Scans a cube of side 2r + 1, with y clamped to the world's method_31607 and method_31600
        // limits, in x, then y, then z order, and returns the first match. A radius of 5 checks up
        // to 1331 positions, and a negative radius makes the loops empty and returns null.
        int startX = center.method_10263() - radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius);
        int startZ = center.method_10260() - radius;

        int endX = center.method_10263() + radius;
        int endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int endZ = center.method_10260() + radius;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 blockState = world.method_8320(pos);

                    // Check if this block is the Floor Gate
                    if (blockState.method_27852(ModBlocks.FLOOR_GATE)) {
                        System.out.println("Found Floor Gate at: " + pos);
                        return pos;
                    }
                }
            }
        }

        System.out.println("No Floor Gate found within " + radius + " blocks of: " + center);
        return null; // No Floor Gate found
    }

    /**
     * These static keys are created at class initialization, before any instance starts them in
     * method_5693.
     */
    private static final class_2940<Boolean> CRAWLING_IN = class_2945
            .method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> CRAWLING_OUT = class_2945
            .method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> AMBUSH_SEQUENCE = class_2945
            .method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> AMBUSH_COUNTER = class_2945
            .method_12791(DemogorgonEntity.class, class_2943.field_13327);

    private static final class_2940<Integer> KIDNAP_COOLDOWN = class_2945
            .method_12791(DemogorgonEntity.class, class_2943.field_13327);

    /**
     * Walks down from the destination until a block passes method_51366 or the world bottom is
     * reached. That block must pass method_51366 and hold no water; otherwise false is returned
     * before anything changes. The walk only validates, because method_6082 still receives the
     * original coordinates.
     */
    private boolean teleportTo(double x, double y, double z) {
        class_2338.class_2339 mutable = new class_2338.class_2339(x, y, z);

        while (mutable.method_10264() > method_37908().method_31607()
                && !method_37908().method_8320(mutable).method_51366()) {
            mutable.method_10098(class_2350.field_11033); // Move down
        }

        class_2680 blockState = method_37908().method_8320(mutable);
        boolean isOpen = blockState.method_51366();
        boolean inFluid = blockState.method_26227().method_15767(class_3486.field_15517);

        if (!isOpen || inFluid) {
            return false;
        }

        class_243 startPos = method_19538();
        // Gates are spawned under the current position in both dimensions before the jump is
        // tried, so they appear even when method_6082 then fails.
        class_2338 portalPlace = method_24515();
        teleportGateSpawn = new class_2338(portalPlace.method_10263(), portalPlace.method_10264() - 1,
                portalPlace.method_10260());
        // Read before floorgate.gateSpawn runs, so it holds the block that was at that position
        // before the gate calls.
        gateSpawnBlock = this.method_37908().method_8320(teleportGateSpawn).method_26204();

        System.out.println("Portal is located at " + portalPlace);
        System.out.println("Lowered Portal is located at " + teleportGateSpawn);
        System.out.println("Block is " + gateSpawnBlock + "at " + teleportGateSpawn);

        class_3218 upsideDown = method_37908().method_8503().method_3847(upsidedown.UPSIDE_DOWN_DIMENSION_KEY);
        class_3218 overworld = method_37908().method_8503().method_3847(class_1937.field_25179);
        floorgate.gateSpawn(teleportGateSpawn, upsideDown);
        floorgate.gateSpawn(teleportGateSpawn, overworld);

        boolean teleported = method_6082(x, y, z, true);

        // On success, the emerge animation is armed and a game event is emitted at the starting
        // position. Unless the entity is silent, the sound plays at the field_6014, field_6036,
        // field_5969 coordinates and again at the entity.
        if (teleported) {
            method_37908().method_32888(class_5712.field_39446, startPos,
                    class_5712.class_7397.method_43285(this));
            this.portaloutAnimationTimeout = 0;
            this.setCrawlingOut(true);

            if (!method_5701()) {
                method_37908().method_43128((class_1657) null, this.field_6014, this.field_6036, this.field_5969,
                        class_3417.field_14879, this.method_5634(), 1.0F, 1.0F);
                method_5783(class_3417.field_14879, 1.0F, 1.0F);
            }
        }

        return teleported;
    }

    /**
     * Puts back the block a floor gate replaced. It acts only when the position holds FLOOR_GATE
     * and its block entity is a FloorGateBlockEntity with a non-null prior block; a null position
     * or any other case leaves the world unchanged.
     */
    private void replaceGate(class_2338 gatePos) {
        // Check if the gatePos is null
        if (gatePos == null) {
            return;
        }

        // Check if the block at gatePos is the Floor Gate
        if (method_37908().method_8320(gatePos).method_27852(ModBlocks.FLOOR_GATE)) {
            class_2680 priorBlock = null;
            if (method_37908().method_8321(gatePos) instanceof FloorGateBlockEntity floorGate) {
                priorBlock = floorGate.getPriorBlock();
            }
            if (priorBlock != null) {
                method_37908().method_8501(gatePos, priorBlock);
            }
        }
    }

    /**
     * The ambient, hurt and death hooks return fixed ModSounds events, and the hurt sound ignores
     * the damage source.
     */
    protected class_3414 method_5994() {
        return ModSounds.DEMOGORGON_AMBIENT;
    }

    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.DEMOGORGON_HURT;
    }

    protected class_3414 method_6002() {
        return ModSounds.DEMOGORGON_DEATH;
    }

    /**
     * After the normal drops, a carried block drops what its loot yields when mined with item
     * field_8556 enchanted with field_9099 at level 1. The loot context uses this entity's
     * position and this entity, and the cast requires a server world.
     */
    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        super.method_6099(source, lootingMultiplier, allowDrops);
        class_2680 blockState = this.getCarriedBlock();
        if (blockState != null) {
            class_1799 itemStack = new class_1799(class_1802.field_8556);
            itemStack.method_7978(class_1893.field_9099, 1);
            class_8567.class_8568 builder = new class_8567.class_8568((class_3218) this.method_37908())
                    .method_51874(class_181.field_24424, this.method_19538())
                    .method_51874(class_181.field_1229, itemStack)
                    .method_51877(class_181.field_1226, this);

            for (class_1799 drop : blockState.method_26189(builder)) {
                this.method_5775(drop);
            }
        }

    }

    /**
     * null maps to Optional.empty(), which getCarriedBlock maps back to null.
     */
    public void setCarriedBlock(@Nullable class_2680 state) {
        this.field_6011.method_12778(CARRIED_BLOCK, Optional.ofNullable(state));
    }

    @Nullable
    public class_2680 getCarriedBlock() {
        return this.field_6011.method_12789(CARRIED_BLOCK).orElse(null);
    }

    /**
     * Only a thrown potion whose type is field_8991 and that has no effects deals damage, through
     * super.method_5643. Every other potion returns false without dealing damage.
     */
    private boolean damageFromPotion(class_1282 source, class_1686 potion, float amount) {
        class_1799 itemStack = potion.method_7495();
        class_1842 potionType = class_1844.method_8063(itemStack);
        List<class_1293> list = class_1844.method_8067(itemStack);
        boolean isPlainWater = potionType == class_1847.field_8991 && list.isEmpty();
        return isPlainWater ? super.method_5643(source, amount) : false;
    }

    public boolean isAngry() {
        return this.field_6011.method_12789(ANGRY);
    }

    @Override
    public void method_5773() {
        // setupAnimationStates runs only where field_9236 holds, so the portal timeouts, and the
        // removal when the crawl-in ends, advance on that copy of the entity.
        super.method_5773();
        if (this.method_37908().field_9236) {
            this.setupAnimationStates();
        }
        System.out.println("Timer for animation is: " + this.getAmbushCounter());
        if (this.method_37908().method_8608()) {
            this.ambushSequenceClient();
        }
        // The server runs the ambush; the client follows its synced counter in ambushSequenceClient.
        if (!this.method_37908().method_8608()) {
            this.ambushSequence();
        }
    }

    public boolean isProvoked() {
        return this.field_6011.method_12789(PROVOKED);
    }

    public void setProvoked() {
        this.field_6011.method_12778(PROVOKED, true);
    }

    @Override
    public boolean method_17326() {
        // A carried block is an extra reason to return true, on top of super's result.
        return super.method_17326() || this.getCarriedBlock() != null;
    }

    /**
     * Starts only for a player target within 16 blocks (squared 256) who is staring. It stops
     * navigation on start and then only turns the head toward the target's eyes each tick, holding
     * the two controls it claims.
     */
    static class ChasePlayerGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;
        @Nullable
        private class_1309 target;

        public ChasePlayerGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
        }

        public boolean method_6264() {
            this.target = this.demogorgon.method_5968();
            if (!(this.target instanceof class_1657)) {
                return false;
            } else {
                double squaredDistance = this.target.method_5858(this.demogorgon);
                return squaredDistance > 256.0D ? false : this.demogorgon.isPlayerStaring((class_1657) this.target);
            }
        }

        public void method_6269() {
            this.demogorgon.method_5942().method_6340();
        }

        public void method_6268() {
            this.demogorgon.method_5988().method_20248(this.target.method_23317(), this.target.method_23320(),
                    this.target.method_23321());
        }
    }

    /**
     * Needs a carried block and game rule field_19388 to be on. Each check then passes with a
     * chance of 1 in method_38848(2000).
     */
    static class PlaceBlockGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;

        public PlaceBlockGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
        }

        public boolean method_6264() {
            if (this.demogorgon.getCarriedBlock() == null) {
                return false;
            } else if (!this.demogorgon.method_37908().method_8450().method_8355(class_1928.field_19388)) {
                return false;
            } else {
                return this.demogorgon.method_6051().method_43048(method_38848(2000)) == 0;
            }
        }

        public void method_6268() {
            class_5819 random = this.demogorgon.method_6051();
            class_1937 world = this.demogorgon.method_37908();
            // Picks a block within one block of the entity on x and z, and 0 to 1 blocks above its
            // feet. For example, x = 10.3 with nextDouble 0.9 gives floor(11.1) = 11.
            int x = class_3532.method_15357(this.demogorgon.method_23317() - 1.0D + random.method_43058() * 2.0D);
            int y = class_3532.method_15357(this.demogorgon.method_23318() + random.method_43058() * 2.0D);
            int z = class_3532.method_15357(this.demogorgon.method_23321() - 1.0D + random.method_43058() * 2.0D);
            class_2338 targetPos = new class_2338(x, y, z);
            class_2680 targetState = world.method_8320(targetPos);
            class_2338 supportPos = targetPos.method_10074();
            class_2680 supportState = world.method_8320(supportPos);
            class_2680 carriedState = this.demogorgon.getCarriedBlock();
            if (carriedState != null) {
                // method_9510 adjusts the carried state to its neighbours at the target position
                // before the placement checks.
                carriedState = class_2248.method_9510(carriedState, this.demogorgon.method_37908(), targetPos);
                if (this.canPlaceOn(world, targetPos, carriedState, targetState, supportState, supportPos)) {
                    // Places with flag 3, and the carried block is cleared only after a placement
                    // that passed every check.
                    world.method_8652(targetPos, carriedState, 3);
                    world.method_43276(class_5712.field_28164, targetPos,
                            class_5712.class_7397.method_43286(this.demogorgon, carriedState));
                    this.demogorgon.setCarriedBlock(null);
                }

            }
        }

        private boolean canPlaceOn(class_1937 world, class_2338 posAbove, class_2680 carriedState,
                class_2680 stateAbove, class_2680 state, class_2338 pos) {
            // Here state and pos are the support block below, and stateAbove is the target. The
            // target must be air; the support must be neither air nor field_9987 and must pass
            // method_26234; the carried state must allow the position; and no other entity may be
            // in the target's box.
            return stateAbove.method_26215()
                    && !state.method_26215()
                    && !state.method_27852(class_2246.field_9987)
                    && state.method_26234(world, pos)
                    && carriedState.method_26184(world, posAbove)
                    && world.method_8335(this.demogorgon,
                            class_238.method_29968(class_243.method_24954(posAbove))).isEmpty();
        }
    }

    /**
     * Needs empty hands and game rule field_19388 to be on. Each check then passes with a chance
     * of 1 in method_38848(20).
     */
    static class PickUpBlockGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;

        public PickUpBlockGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
        }

        public boolean method_6264() {
            if (this.demogorgon.getCarriedBlock() != null) {
                return false;
            } else if (!this.demogorgon.method_37908().method_8450().method_8355(class_1928.field_19388)) {
                return false;
            } else {
                return this.demogorgon.method_6051().method_43048(method_38848(20)) == 0;
            }
        }

        public void method_6268() {
            class_5819 random = this.demogorgon.method_6051();
            class_1937 world = this.demogorgon.method_37908();
            // The candidate is within two blocks on x and z and 0 to 2 blocks above the feet.
            int x = class_3532.method_15357(this.demogorgon.method_23317() - 2.0D + random.method_43058() * 4.0D);
            int y = class_3532.method_15357(this.demogorgon.method_23318() + random.method_43058() * 3.0D);
            int z = class_3532.method_15357(this.demogorgon.method_23321() - 2.0D + random.method_43058() * 4.0D);
            class_2338 blockPos = new class_2338(x, y, z);
            class_2680 blockState = world.method_8320(blockPos);
            // The ray starts at the centre of the entity's own block column, at the candidate's
            // height, and ends at the candidate's centre.
            class_243 start = new class_243(this.demogorgon.method_31477() + 0.5D, y + 0.5D,
                    this.demogorgon.method_31479() + 0.5D);
            class_243 end = new class_243(x + 0.5D, y + 0.5D, z + 0.5D);
            class_3965 blockHitResult = world
                    .method_17742(new class_3959(start, end, class_3959.class_3960.field_17559,
                            class_3959.class_242.field_1348, this.demogorgon));
            // The ray's first hit must be the candidate itself, so a block hidden behind another
            // one is skipped.
            boolean hitsTarget = blockHitResult.method_17777().equals(blockPos);
            if (blockState.method_26164(class_3481.field_15460) && hitsTarget) {
                world.method_8650(blockPos, false);
                world.method_43276(class_5712.field_28165, blockPos,
                        class_5712.class_7397.method_43286(this.demogorgon, blockState));
                // The block's default state is kept rather than the removed state, so properties
                // of the picked-up block, such as its facing, are lost.
                this.demogorgon.setCarriedBlock(blockState.method_26204().method_9564());
            }

        }
    }
}

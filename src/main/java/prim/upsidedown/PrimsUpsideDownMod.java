/*
 * Sets up the mod's shared content when the game starts. It runs the other registration helpers,
 * registers two sound events and the gate block and item entries, and attaches the Demogorgon
 * attributes. It also hooks two end-of-world-tick listeners and the initializeUpsideDown command.
 * Both tick listeners act only in the world whose key equals the one in
 * prim.upsidedown.dimension.upsidedown: one removes lights when a game rule allows it, and the
 * other feeds ticks to the single UpsideDownEventTracker held in randomSpawner. The command looks
 * up the overworld and the Upside Down and hands both to UpsideDownInitializer.
 */
package prim.upsidedown;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.entity.DemogorgonEntity;

public class PrimsUpsideDownMod implements ModInitializer {
    /**
     * Namespace of every identifier built in this class. The client's effects id, VineResetCommand
     * and VineWorldGenerator spell it out as a literal string, so a rename has to change those
     * too.
     */
    public static final String MOD_ID = "prims-upside-down-mod";

    // Dimension Type
    public static final class_5321<class_2874> UPSIDE_DOWN_DIMENSION_TYPE =
            class_5321.method_29179(class_7924.field_41241, new class_2960(MOD_ID, "upsidedown"));


    // Dimension Key
    public static final class_5321<class_5363> UPSIDE_DOWN_DIMENSION_KEY =
            class_5321.method_29179(class_7924.field_41224, new class_2960(MOD_ID, "upsidedown"));

    /**
     * The sound event objects are built here but only enter the sound registry in onInitialize,
     * under the same id constants.
     */
    public static final class_2960 UPSIDE_DOWN_AMBIENCE_ID = new class_2960(MOD_ID, "ambience.upside_down");
    public static final class_3414 UPSIDE_DOWN_AMBIENCE = class_3414.method_47908(UPSIDE_DOWN_AMBIENCE_ID);

    public static final class_2960 GATE_LOOP_SOUND_ID = new class_2960(MOD_ID, "gate.gate_loop");
    public static final class_3414 GATE_LOOP_SOUND = class_3414.method_47908(GATE_LOOP_SOUND_ID);
    /**
     * One tracker per initializer instance. Its countdown persists across ticks, and onWorldTick
     * feeds it only ticks from the Upside Down, so the countdown advances once per tick of that
     * world.
     */
    public UpsideDownEventTracker randomSpawner = new UpsideDownEventTracker();
    public static boolean supressLights = false;


    @Override
    public void onInitialize() {
        // Blocks
        ModBlocks.register();
        // Entity types are registered here, ahead of the attribute registration further down that
        // reads ModEntities.DEMOGORGON.
        ModEntities.registerEntities();
        ModEventHandler.registerBlockEvents();
        ModEffects.registerEffects();
        ModSounds.registerSounds();
        ModBlockEntities.register();
        ModItems.registerItems();
        ModGameRules.register();
        NetworkPackets.register();
        VineResetCommand.registerCommands();

        ChunkLoadHandler.register();

        NetworkPackets.register();

        LightEmittingBlocks.initialize();
        PlayerDamageCallback.register();
        ServerWorldTickCallback.register();


        // Register Sound Event
        class_2378.method_10230(class_7923.field_41172, UPSIDE_DOWN_AMBIENCE_ID, UPSIDE_DOWN_AMBIENCE);
        class_2378.method_10230(class_7923.field_41172, GATE_LOOP_SOUND_ID, GATE_LOOP_SOUND);

        MobRemovalHandler.register();
        FabricDefaultAttributeRegistry.register(ModEntities.DEMOGORGON, DemogorgonEntity.createDemogorgonAttributes());
        LightningStrikeListener.register();

        MyModPackets.registerPackets();
        System.out.println("Custom compass registered!");

        // This key is built in a different registry from the two fields above and is used only for
        // the log line below. The tick handlers and the command compare against the key from
        // prim.upsidedown.dimension.upsidedown instead.
        class_5321<class_1937> UPSIDE_DOWN_DIMENSION_KEY = class_5321.method_29179(class_7924.field_41223, new class_2960(MOD_ID, "upsidedown"));
        System.out.println("Upside Down dimension registered: " + UPSIDE_DOWN_DIMENSION_KEY.method_29177());


        // Each id gets a block entry and an item that wraps the same block under the same id.
        // floorgate receives only its item in this method.
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "gateblock"), ModBlocks.GATE_BLOCK);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "gateblock"), new class_1747(ModBlocks.GATE_BLOCK, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "floorgate"), new class_1747(ModBlocks.FLOOR_GATE, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "mothergate"), ModBlocks.MOTHERGATE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "mothergate"), new class_1747(ModBlocks.MOTHERGATE, new class_1792.class_1793()));
        // Checked at the end of every world's tick. Lights are suppressed only in the Upside Down
        // and only while the DO_UPSIDE_DOWN_LIGHT_REMOVAL game rule is on, so turning the rule off
        // stops removal on the next tick.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_27983().equals(prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY) &&
                    world.method_8450().method_8355(ModGameRules.DO_UPSIDE_DOWN_LIGHT_REMOVAL)) {
                UpsideDownLightSuppressor.suppressLights(world);
            }
        });
        ServerTickEvents.END_WORLD_TICK.register(this::onWorldTick);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> this.registerCommands(dispatcher));
    }

    private void onWorldTick(class_3218 world) {
        if (world.method_27983().equals(prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY)) {
            // Call the tick method from the demogorgon spawner
            randomSpawner.tick(world);
        }
    }

    /**
     * Builds /initializeUpsideDown, usable at permission level 2 or higher, in two forms. With a
     * boolean force argument it passes the executing entity and the flag; the bare form passes no
     * player and false. Each form returns 1 once initialization has been called, and returns 0
     * with no feedback message when either world is not found.
     */
    private void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("initializeUpsideDown")
                .requires(source -> source.method_9259(2))  // Ensures only OP players can run this
                .then(class_2170.method_9244("force", BoolArgumentType.bool())
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            boolean force = BoolArgumentType.getBool(context, "force");

                            // Get the overworld and Upside Down worlds
                            class_3218 overworld = source.method_9211().method_3847(class_1937.field_25179);
                            class_3218 upsideDown = source.method_9211().method_3847(prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY);

                            if (overworld != null && upsideDown != null) {
                                UpsideDownInitializer.initialize(overworld, upsideDown, (class_3222) source.method_9228(), force);
                                return 1;
                            }

                            return 0;
                        })
                )
                .executes(context -> {
                    class_2168 source = context.getSource();

                    // Get the overworld and Upside Down worlds
                    class_3218 overworld = source.method_9211().method_3847(class_1937.field_25179);
                    class_3218 upsideDown = source.method_9211().method_3847(prim.upsidedown.dimension.upsidedown.UPSIDE_DOWN_DIMENSION_KEY);

                    if (overworld != null && upsideDown != null) {
                        UpsideDownInitializer.initialize(overworld, upsideDown, null, false);
                        return 1;
                    }

                    return 0;
                })
        );
    }

}

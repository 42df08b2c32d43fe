/*
 * Registers the /class command tree through Fabric's command registration callback. Subcommands
 * set or roll classes for target players, set or read a player's weight, read a player's class,
 * and set or read two shared config values, the weight loss rate and the visual intensity. Player
 * state is reached by casting each player to IPlayerClassComponent. Every config change is written
 * to ModConfig.INSTANCE and then saved. Each executor's return value becomes the command result:
 * the number of targets for set, roll and weight set, 1 for reads, and 0 for an invalid class.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModCommands {
    public static void register() {
        // register() only adds a listener. The tree is built each time the callback fires with a
        // dispatcher, so register() must run once during init.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> registerCommands(dispatcher));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // The permission check with level 2 sits on the root literal, so it guards every
        // subcommand below it, including the read-only get commands.
        dispatcher.register(class_2170.method_9247("class")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("class", StringArgumentType.word())
                                        .suggests((context, builder) -> {
                                            // Suggestions list every class except NONE, each
                                            // spelled as method_15434 gives it, so the suggested
                                            // names are the ones the set command reports.
                                            for (PlayerClass pc : PlayerClass.values()) {
                                                if (pc != PlayerClass.NONE) {
                                                    builder.suggest(pc.method_15434());
                                                }
                                            }
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> {
                                            Collection<class_3222> players = class_2186
                                                    .method_9312(context, "targets");
                                            String className = StringArgumentType.getString(context, "class");
                                            PlayerClass playerClass = PlayerClass.fromString(className);

                                            // Any input that fromString turns into NONE is
                                            // refused, so this command can never assign NONE.
                                            if (playerClass == PlayerClass.NONE) {
                                                context.getSource()
                                                        .method_9213(class_2561.method_43470("Invalid class: " + className));
                                                // A result of 0 marks the command as failed, and no
                                                // target has been changed.
                                                return 0;
                                            }

                                            // Every selected target gets the same class. An empty
                                            // selection changes nobody and returns 0.
                                            for (class_3222 player : players) {
                                                ((IPlayerClassComponent) player)
                                                        .mazerunnerclasses$setPlayerClass(playerClass);
                                            }

                                            // Changes pass true as the feedback flag, while the
                                            // read commands pass false.
                                            context.getSource().method_9226(
                                                    () -> class_2561.method_43470("Set class to " + playerClass.method_15434()
                                                            + " for " + players.size() + " players"),
                                                    true);
                                            // The result is the number of targets, e.g. a selector
                                            // matching 3 players returns 3.
                                            return players.size();
                                        }))))
                .then(class_2170.method_9247("roll")
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> {
                                    Collection<class_3222> players = class_2186
                                            .method_9312(context, "targets");
                                    for (class_3222 player : players) {
                                        // Each target starts its own roulette. The command only
                                        // starts it and reports the target count, with no feedback
                                        // message.
                                        RouletteManager.startRoulette(player);
                                    }
                                    return players.size();
                                })))
                .then(class_2170.method_9247("weight")
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("targets", class_2186.method_9308())
                                        .then(class_2170.method_9244("amount", FloatArgumentType.floatArg(0))
                                                .executes(context -> {
                                                    Collection<class_3222> players = class_2186
                                                            .method_9312(context, "targets");
                                                    // The argument parser has already rejected negative
                                                    // amounts. There is no upper bound.
                                                    float amount = FloatArgumentType.getFloat(context, "amount");
                                                    for (class_3222 player : players) {
                                                        ((IPlayerClassComponent) player).mazerunnerclasses$setWeight(amount);
                                                    }
                                                    context.getSource().method_9226(
                                                            () -> class_2561.method_43470("Set weight to " + amount + " for "
                                                                    + players.size() + " players"),
                                                            true);
                                                    return players.size();
                                                }))))
                        .then(class_2170.method_9247("get")
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(context -> {
                                            class_3222 player = class_2186.method_9315(context, "player");
                                            // This takes exactly one player, unlike weight set,
                                            // which accepts many targets.
                                            float weight = ((IPlayerClassComponent) player).mazerunnerclasses$getWeight();
                                            context.getSource().method_9226(
                                                    () -> class_2561.method_43470(player.method_5477().getString() + " weight: " + weight),
                                                    false);
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("difficulty")
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0, 1))
                                        .executes(context -> {
                                            // The parser limits the value to the range 0 to 1
                                            // before this runs.
                                            float value = FloatArgumentType.getFloat(context, "value");
                                            // The weight loss rate is a single shared config
                                            // value, so the change applies to every player and not
                                            // to one target.
                                            ModConfig.INSTANCE.weightLossRate = value;
                                            // The config is saved right after the change, so the
                                            // stored config matches the value now in memory.
                                            ModConfig.save();
                                            context.getSource().method_9226(
                                                    () -> class_2561.method_43470("Set weight loss rate to " + value),
                                                    true);
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("get")
                                .executes(context -> {
                                    // This reads the live value from ModConfig.INSTANCE, so it
                                    // shows changes made by difficulty set right away.
                                    context.getSource().method_9226(
                                            () -> class_2561.method_43470("Current weight loss rate: " + ModConfig.INSTANCE.weightLossRate),
                                            false);
                                    return 1;
                                })))
                .then(class_2170.method_9247("visual")
                        .then(class_2170.method_9247("intensity")
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.1f, 10.0f))
                                                .executes(context -> {
                                                    // The parser keeps the intensity between 0.1 and
                                                    // 10.0, so zero and negative values can't be set
                                                    // here.
                                                    float value = FloatArgumentType.getFloat(context, "value");
                                                    ModConfig.INSTANCE.weightVisualIntensity = value;
                                                    ModConfig.save();
                                                    context.getSource().method_9226(
                                                            () -> class_2561.method_43470("Set weight visual intensity to " + value),
                                                            true);
                                                    return 1;
                                                })))
                                .then(class_2170.method_9247("get")
                                        .executes(context -> {
                                            context.getSource().method_9226(
                                                    () -> class_2561.method_43470("Current weight visual intensity: " + ModConfig.INSTANCE.weightVisualIntensity),
                                                    false);
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("get")
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(context -> {
                                    // This is the class lookup. It shares the word get with weight
                                    // get but sits directly under /class.
                                    class_3222 player = class_2186.method_9315(context, "player");
                                    // Whatever class the player holds is printed as is, including
                                    // NONE for a player with no class.
                                    PlayerClass playerClass = ((IPlayerClassComponent) player).mazerunnerclasses$getPlayerClass();
                                    context.getSource().method_9226(
                                            () -> class_2561.method_43470(player.method_5477().getString() + " is a "
                                                    + playerClass.method_15434()),
                                            false);
                                    return 1;
                                }))));
    }
}

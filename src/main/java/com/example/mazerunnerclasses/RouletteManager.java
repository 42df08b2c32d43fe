/*
 * Runs a timed class roulette for each player: startRoulette stores a session keyed by the
 * player's UUID, and the handler that init registers on END_SERVER_TICK advances every session
 * once per tick. A session flashes random class titles with a sound, slowing toward its end. At
 * tick 100 it rolls a weight if none is set, rolls the final class, stores both through
 * IPlayerClassComponent and is removed. init must be called for sessions to advance, and
 * ModConfig.load must have run because finish reads ModConfig.INSTANCE.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

public class RouletteManager {
    /**
     * ConcurrentHashMap lets startRoulette add sessions while the tick handler iterates, and its
     * iterator supports remove.
     */
    private static final Map<UUID, RouletteSession> sessions = new ConcurrentHashMap<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (sessions.isEmpty()) return;

            Iterator<Map.Entry<UUID, RouletteSession>> it = sessions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, RouletteSession> entry = it.next();
                RouletteSession session = entry.getValue();

                // When the server's method_3760().method_14602 lookup returns null, the session is
                // dropped without finish, so no class is assigned.
                class_3222 player = server.method_3760().method_14602(session.playerId);
                if (player == null) {
                    it.remove();
                    continue;
                }

                session.tick(player);
                if (session.isFinished()) {
                    it.remove();
                }
            }
        });
    }

    public static void startRoulette(class_3222 player) {
        // A second call for the same player replaces the running session, restarting it at tick 0.
        sessions.put(player.method_5667(), new RouletteSession(player.method_5667()));
    }

    private static class RouletteSession {
        final UUID playerId;
        private int ticks;
        private int duration = 100; // 5 seconds
        private int interval = 2;   // Initial switch speed (every 2 ticks)
        private PlayerClass currentDisplay = PlayerClass.NONE;

        public RouletteSession(UUID playerId) {
            this.playerId = playerId;
        }

        public void tick(class_3222 player) {
            ticks++;

            // Logic to slow down the switching
            if (ticks > duration - 20) { // Last 1 second
                interval = 10;
            } else if (ticks > duration - 40) { // Last 2 seconds
                interval = 5;
            }

            // With duration 100, flashes fall on ticks 2 to 60 every 2, then 65, 70, 75 and 80,
            // then 90, which is 35 in all; tick 100 is excluded so only the final title shows
            // then.
            if (ticks % interval == 0 && ticks < duration) {
                currentDisplay = getRandomClass();
                showTitle(player, currentDisplay, false);
                playSound(player, class_3417.field_15204, 1.0f, 1.0f);
            }

            if (ticks >= duration) {
                finish(player);
            }
        }

        private void finish(class_3222 player) {
            // A player that does not implement IPlayerClassComponent gets no class, title or
            // sound; the session is only marked finished.
            if (player instanceof IPlayerClassComponent component) {
                float weight = component.mazerunnerclasses$getWeight();
                // A weight of 0 or less counts as not yet rolled, so a stored weight is kept
                // across later roulettes; with the weight system off the stored value passes
                // unchanged and rollClass ignores it.
                if (ModConfig.INSTANCE.enableWeightSystem && weight <= 0.0F) {
                    weight = rollWeight(player);
                    component.mazerunnerclasses$setWeight(weight);
                }
                PlayerClass finalClass = rollClass(player, weight);

                component.mazerunnerclasses$setPlayerClass(finalClass);

                showTitle(player, finalClass, true);
                playSound(player, class_3417.field_14709, 1.0f, 1.0f);
                // finish runs when ticks equals duration, which isFinished does not yet count;
                // without this bump the next tick would call finish again.
                ticks = duration + 1; // Ensure it's marked as finished
                return;
            }
            ticks = duration + 1; // Ensure it's marked as finished
        }

        public boolean isFinished() {
            return ticks > duration;
        }

        private PlayerClass getRandomClass() {
            PlayerClass[] classes = {PlayerClass.RUNNER, PlayerClass.SURVIVOR, PlayerClass.WARRIOR};
            // Math.random() times 3 truncates to index 0, 1 or 2, so NONE is never flashed.
            return classes[(int)(Math.random() * classes.length)];
        }

        /**
         * Survivor and warrior keep their configured shares; only runner shrinks with weight. With
         * defaults and weight 50 of 100, runner 0.34 becomes 0.34 times 0.75, about 0.255, total
         * about 0.915; a roll below 0.33 is survivor, below 0.66 warrior, otherwise runner.
         */
        private PlayerClass rollClass(class_3222 player, float weight) {
            float survivorChance = Math.max(0.0F, ModConfig.INSTANCE.survivorChance);
            float warriorChance = Math.max(0.0F, ModConfig.INSTANCE.warriorChance);
            float runnerChance = Math.max(0.0F, 1.0F - survivorChance - warriorChance);
            float runnerAdjusted = runnerChance;
            if (ModConfig.INSTANCE.enableWeightSystem && ModConfig.INSTANCE.weightInfluencesRoleChance) {
                float weightFactor = weight / Math.max(1.0F, ModConfig.INSTANCE.maxWeight);
                runnerAdjusted = runnerChance * (1.0F - (weightFactor * ModConfig.INSTANCE.runnerChanceWeightPenalty));
                if (runnerAdjusted < 0.0F) {
                    runnerAdjusted = 0.0F;
                }
            }
            float total = survivorChance + warriorChance + runnerAdjusted;
            // Reached when both chances are 0 and the weight penalty cancels the runner share, for
            // example penalty 1 at full weight.
            if (total <= 0.0F) {
                return PlayerClass.RUNNER;
            }
            float roll = player.method_59922().method_43057() * total;
            if (roll < survivorChance) {
                return PlayerClass.SURVIVOR;
            }
            if (roll < survivorChance + warriorChance) {
                return PlayerClass.WARRIOR;
            }
            return PlayerClass.RUNNER;
        }

        /**
         * Returns 0 when all three chances are 0 or negative; finish then stores 0, which still
         * counts as unrolled next time.
         */
        private float rollWeight(class_3222 player) {
            float lightChance = Math.max(0.0F, ModConfig.INSTANCE.weightLightChance);
            float mediumChance = Math.max(0.0F, ModConfig.INSTANCE.weightMediumChance);
            float heavyChance = Math.max(0.0F, ModConfig.INSTANCE.weightHeavyChance);
            float total = lightChance + mediumChance + heavyChance;
            if (total <= 0.0F) {
                return 0.0F;
            }
            float roll = player.method_59922().method_43057() * total;
            if (roll < lightChance) {
                return randomInRange(player, ModConfig.INSTANCE.weightLightMin, ModConfig.INSTANCE.weightLightMax);
            }
            if (roll < lightChance + mediumChance) {
                return randomInRange(player, ModConfig.INSTANCE.weightMediumMin, ModConfig.INSTANCE.weightMediumMax);
            }
            return randomInRange(player, ModConfig.INSTANCE.weightHeavyMin, ModConfig.INSTANCE.weightHeavyMax);
        }

        /**
         * Example: min 30 and max 10 become low 10 and high 30, giving 10 plus the random float
         * times 20; the result is then clamped to between 0 and maxWeight.
         */
        private float randomInRange(class_3222 player, float min, float max) {
            float low = Math.min(min, max);
            float high = Math.max(min, max);
            float value = low + (player.method_59922().method_43057() * (high - low));
            if (value < 0.0F) {
                value = 0.0F;
            }
            if (value > ModConfig.INSTANCE.maxWeight) {
                value = ModConfig.INSTANCE.maxWeight;
            }
            return value;
        }

        private void showTitle(class_3222 player, PlayerClass pc, boolean finalShow) {
            class_124 baseColor = switch (pc) {
                case RUNNER -> class_124.field_1060; // GREEN
                case SURVIVOR -> class_124.field_1054; // YELLOW
                case WARRIOR -> class_124.field_1061; // RED
                default -> class_124.field_1068; // WHITE
            };

            class_2561 title = class_2561.method_43470(pc.method_15434().toUpperCase())
                .method_27695(baseColor, class_124.field_1067);

            // Spin frames get an empty subtitle; only the final show names the class, as in You
            // are now a warrior.
            class_2561 subtitle = finalShow ?
                class_2561.method_43470("You are now a " + pc.method_15434()).method_27692(class_124.field_1080) :
                class_2561.method_43473();

            player.field_13987.method_14364(new class_5905(0, 10, 5));
            player.field_13987.method_14364(new class_5904(title));
            player.field_13987.method_14364(new class_5903(subtitle));
        }

        /**
         * Resolves the sound's registry key in class_7923.field_41172, then the entry for that
         * key; if either step is empty, nothing is played.
         */
        private void playSound(class_3222 player, net.minecraft.class_3414 sound, float volume, float pitch) {
            net.minecraft.class_7923.field_41172.method_29113(sound)
                .flatMap(net.minecraft.class_7923.field_41172::method_40264)
                .ifPresent(entry -> playSound(player, entry, volume, pitch));
        }

        private void playSound(class_3222 player, net.minecraft.class_6880<net.minecraft.class_3414> sound, float volume, float pitch) {
            player.field_13987.method_14364(new net.minecraft.class_2767(
                sound,
                net.minecraft.class_3419.field_15250,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                volume,
                pitch,
                player.method_59922().method_43055()
            ));
        }
    }
}

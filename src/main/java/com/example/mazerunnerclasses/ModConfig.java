/*
 * Keeps every tunable gameplay value as a public field with a default, shared through the static
 * INSTANCE. load reads mazerunnerclasses.json from the Fabric config directory with Gson. It falls
 * back to a fresh default object when the file is missing, empty or unreadable, then runs
 * migrateIfNeeded and always writes the result back through save. Migration steps are keyed on
 * configVersion and run in ascending order, so load must run before any code reads INSTANCE.
 */
package com.example.mazerunnerclasses;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Stays null until load runs; the roulette code reads it without a null check.
     */
    public static ModConfig INSTANCE;

    // version for migrations
    public int configVersion = 6;

    // Stamina settings
    public float runnerStamina = 100.0F;
    public float warriorStamina = 85.0F;
    public float survivorStamina = 112.0F;

    // Class speeds
    public double runnerSpeed = 0.1;
    public double warriorSpeed = -0.05;
    public double survivorSpeed = 0.0;

    // Sprint boost settings
    public double runnerSprintBoost = 0.4;
    public double warriorSprintBoost = 0.1;
    public double survivorSprintBoost = 0.2;

    // Extra stamina cost while boosted
    public float runnerSprintBoostDrain = 1.7F;
    public float warriorSprintBoostDrain = 1.25F;
    public float survivorSprintBoostDrain = 1.4F;

    // Climbing / jumping
    public float climbStaminaDrain = 0.08F;
    public float jumpStaminaCost = 4.5F;

    // Stamina regen settings (recovery)
    public float baseStaminaRegen = 0.8F;
    public float lightWeightRegenBonus = 0.2F;
    public float stationaryRegenMultiplier = 2.0F;
    public int staminaRegenDelayTicks = 40; // 2 seconds

    // Class-specific stats
    public double runnerDamage = 0.0;
    public double warriorDamage = 3.0;
    public double survivorDamage = 0.0;
    public double warriorAttackSpeed = 0.2;
    public double runnerMaxHealth = 16.0;
    public double warriorMaxHealth = 30.0;

    // Model scaling settings (visual)
    public double runnerScale = 0.0;
    public double survivorScale = 0.0;
    public double warriorScale = 0.08;

    // Blacklisted items per class
    public List<String> runnerBlacklistedItems = new ArrayList<>(Arrays.asList(
        "minecraft:diamond_sword",
        "minecraft:netherite_sword",
        "minecraft:trident",
        "minecraft:mace",
        "minecraft:netherite_axe",
        "minecraft:diamond_axe"
    ));

    /**
     * Each list is a mutable ArrayList; an explicit null in the JSON leaves the field null, and
     * only the step for versions below 6 refills it.
     */
    public List<String> survivorBlacklistedItems = new ArrayList<>(Arrays.asList(
        "minecraft:netherite_sword",
        "minecraft:netherite_axe"
    ));

    public List<String> warriorBlacklistedItems = new ArrayList<>();

    // Weapon restrictions
    public float weaponDamageLimit = 6.0F;
    public boolean warriorAllowHighDamage = true;
    public boolean survivorAllowHighDamage = true;

    // Survivor specific tweaks
    public float survivorMiningSpeedMultiplier = 1.1F;
    public float survivorExtraDropChance = 0.2F;

    // Weight system (optional)
    public boolean enableWeightSystem = true;
    public boolean weightInfluencesRoleChance = true;
    public double weightSpeedPenalty = 0.006;
    public float weightLossRate = 0.0005F;
    /**
     * Fraction of the runner chance removed at full weight: with weight 100, maxWeight 100 and
     * 0.5, a runner chance of 0.34 becomes 0.17.
     */
    public float runnerChanceWeightPenalty = 0.5F;
    public float maxWeight = 100.0F;
    /**
     * The three chances are relative: rollWeight clamps negatives to 0 and scales its roll by
     * their sum, so 0.5, 0.4 and 0.1 give light for rolls below 0.5, medium below 0.9 and heavy
     * otherwise.
     */
    public float weightLightChance = 0.5F; // 50% пример
    public float weightMediumChance = 0.4F; // 40% пример
    public float weightHeavyChance = 0.1F; // 10% пример
    /**
     * Each min and max pair may be given in either order; randomInRange sorts them and clamps the
     * result to between 0 and maxWeight.
     */
    public float weightLightMin = 10.0F;
    public float weightLightMax = 30.0F;
    public float weightMediumMin = 40.0F;
    public float weightMediumMax = 75.0F;
    public float weightHeavyMin = 90.0F;
    public float weightHeavyMax = 100.0F;

    public float weightVisualIntensity = 1.0F;

    // Gameplay misc
    public boolean allowAirControlDuringBoost = false;
    /**
     * Runner gets the remainder, 1 minus both chances, clamped at 0, so the defaults give runner
     * 0.34; if these two sum to 1 or more the runner share is 0.
     */
    public float survivorChance = 0.33F;
    public float warriorChance = 0.33F;

    // Load config from FabricLoader JSON
    public static void load() {
        File file = FabricLoader.getInstance().getConfigDir().resolve("mazerunnerclasses.json").toFile();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // Gson creates the object through the no-arg constructor, so keys absent from the
                // file keep their field defaults; an empty file yields null, handled next.
                INSTANCE = gson.fromJson(reader, ModConfig.class);
                if (INSTANCE == null) {
                    INSTANCE = new ModConfig();
                }
                // The migration result is ignored and save always runs, rewriting the file
                // pretty-printed and adding keys for fields the file lacked.
                migrateIfNeeded();
                save();
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                INSTANCE = new ModConfig();
                migrateIfNeeded();
                save();
            }
        } else {
            INSTANCE = new ModConfig();
            migrateIfNeeded();
            save();
        }
    }

    /**
     * Steps are independent ifs checked in ascending order, each setting configVersion to its own
     * number, so a version 1 file runs all five; returns whether anything was changed.
     */
    private static boolean migrateIfNeeded() {
        boolean changed = false;
        // migrate pre-v2 configs
        if (INSTANCE.configVersion < 2) {
            // Only an exact 20.0 is raised to the new default; any other custom value is kept.
            if (INSTANCE.warriorMaxHealth == 20.0) {
                INSTANCE.warriorMaxHealth = 30.0;
                changed = true;
            }
            INSTANCE.configVersion = 2;
            changed = true;
        }
        if (INSTANCE.configVersion < 3) {
            // just bump version
            INSTANCE.configVersion = 3;
            changed = true;
        }
        if (INSTANCE.configVersion < 4) {
            float total = INSTANCE.weightLightChance + INSTANCE.weightMediumChance + INSTANCE.weightHeavyChance;
            // The chances are reset only when their sum is 0 or less, and to 0.7, 0.2 and 0.1
            // rather than the field defaults.
            if (total <= 0.0F) {
                INSTANCE.weightLightChance = 0.7F;
                INSTANCE.weightMediumChance = 0.2F;
                INSTANCE.weightHeavyChance = 0.1F;
            }
            INSTANCE.configVersion = 4;
            changed = true;
        }
        if (INSTANCE.configVersion < 5) {
            INSTANCE.configVersion = 5;
            changed = true;
        }
        if (INSTANCE.configVersion < 6) {
            if (INSTANCE.runnerBlacklistedItems == null) {
                INSTANCE.runnerBlacklistedItems = new ArrayList<>(Arrays.asList(
                    "minecraft:diamond_sword",
                    "minecraft:netherite_sword",
                    "minecraft:trident",
                    "minecraft:mace",
                    "minecraft:netherite_axe",
                    "minecraft:diamond_axe"
                ));
            }
            if (INSTANCE.survivorBlacklistedItems == null) {
                INSTANCE.survivorBlacklistedItems = new ArrayList<>(Arrays.asList(
                    "minecraft:netherite_sword",
                    "minecraft:netherite_axe"
                ));
            }
            if (INSTANCE.warriorBlacklistedItems == null) {
                INSTANCE.warriorBlacklistedItems = new ArrayList<>();
            }
            // These are set whatever the file held, so a pre-6 file ends with 3.4, 2.5 and 2.8
            // while a fresh config keeps 1.7, 1.25 and 1.4.
            INSTANCE.runnerSprintBoostDrain = 3.4F;
            INSTANCE.warriorSprintBoostDrain = 2.5F;
            INSTANCE.survivorSprintBoostDrain = 2.8F;
            INSTANCE.staminaRegenDelayTicks = 40;
            INSTANCE.configVersion = 6;
            changed = true;
        }
        return changed;
    }

    // Save config back to JSON (overwrites existing)
    public static void save() {
        File file = FabricLoader.getInstance().getConfigDir().resolve("mazerunnerclasses.json").toFile();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // FileWriter truncates the file first; an IOException is printed, not thrown, so the
        // in-memory INSTANCE stays in use.
        try (FileWriter writer = new FileWriter(file)) {
            gson.toJson(INSTANCE, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Looks up each player class's tuning values: stamina, speed, sprint boost and its drain, damage,
 * attack speed, scale and max health. Every getter switches on the class and reads the matching
 * field of ModConfig.INSTANCE at call time, so it returns whatever the config holds at that
 * moment. Classes without their own case, such as NONE, get the default arm instead: 100 stamina,
 * 20 health, and 0 for the rest.
 */
package com.example.mazerunnerclasses;

public final class ClassBalance {
    private ClassBalance() {
    }

    public static float getMaxStamina(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerStamina;
            case WARRIOR -> ModConfig.INSTANCE.warriorStamina;
            case SURVIVOR -> ModConfig.INSTANCE.survivorStamina;
            // NONE, or any class not listed above, gets a flat 100 stamina instead of a config
            // value.
            default -> 100.0F;
        };
    }

    public static double getBaseSpeed(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerSpeed;
            case WARRIOR -> ModConfig.INSTANCE.warriorSpeed;
            case SURVIVOR -> ModConfig.INSTANCE.survivorSpeed;
            default -> 0.0;
        };
    }

    public static double getSprintBoost(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerSprintBoost;
            case WARRIOR -> ModConfig.INSTANCE.warriorSprintBoost;
            case SURVIVOR -> ModConfig.INSTANCE.survivorSprintBoost;
            default -> 0.0;
        };
    }

    public static float getSprintBoostDrain(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerSprintBoostDrain;
            case WARRIOR -> ModConfig.INSTANCE.warriorSprintBoostDrain;
            case SURVIVOR -> ModConfig.INSTANCE.survivorSprintBoostDrain;
            default -> 0.0F;
        };
    }

    public static double getDamageModifier(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerDamage;
            case WARRIOR -> ModConfig.INSTANCE.warriorDamage;
            case SURVIVOR -> ModConfig.INSTANCE.survivorDamage;
            default -> 0.0;
        };
    }

    /**
     * Only the warrior has an attack speed value; runner, survivor and NONE all get 0.0.
     */
    public static double getAttackSpeedModifier(PlayerClass playerClass) {
        return switch (playerClass) {
            case WARRIOR -> ModConfig.INSTANCE.warriorAttackSpeed;
            default -> 0.0;
        };
    }

    public static double getScaleModifier(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerScale;
            case WARRIOR -> ModConfig.INSTANCE.warriorScale;
            case SURVIVOR -> ModConfig.INSTANCE.survivorScale;
            default -> 0.0;
        };
    }

    /**
     * Survivor has no case here, so it gets the same default 20.0 as NONE rather than a config
     * value.
     */
    public static double getMaxHealth(PlayerClass playerClass) {
        return switch (playerClass) {
            case RUNNER -> ModConfig.INSTANCE.runnerMaxHealth;
            case WARRIOR -> ModConfig.INSTANCE.warriorMaxHealth;
            default -> 20.0;
        };
    }
}

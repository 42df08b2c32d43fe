/*
 * Lists the classes a player can hold, with NONE as the fallback; each constant stores a lowercase
 * name that method_15434 returns and fromString matches without regard to case.
 */
package com.example.mazerunnerclasses;

import net.minecraft.class_3542;

/**
 * Enum representing available player classes.
 */
public enum PlayerClass implements class_3542 {
    RUNNER("runner"),
    SURVIVOR("survivor"),
    WARRIOR("warrior"),
    NONE("none");

    private final String name;

    PlayerClass(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }

    /**
     * Unknown text and null both give NONE, since equalsIgnoreCase returns false for null.
     */
    public static PlayerClass fromString(String name) {
        for (PlayerClass pc : values()) {
            if (pc.name.equalsIgnoreCase(name)) {
                return pc;
            }
        }
        return NONE;
    }
}

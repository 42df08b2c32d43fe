/*
 * Defines the per-player class, stamina, climbing, weight and boost-key state, which the client
 * mixins reach by testing the player with instanceof. Every value except maximum stamina has both
 * a getter and a setter, so maximum stamina is read-only through this interface.
 */
package com.example.mazerunnerclasses.util;

import com.example.mazerunnerclasses.PlayerClass;

public interface IPlayerClassComponent {
    PlayerClass mazerunnerclasses$getPlayerClass();
    void mazerunnerclasses$setPlayerClass(PlayerClass playerClass);
    float mazerunnerclasses$getStamina();
    void mazerunnerclasses$setStamina(float stamina);
    float mazerunnerclasses$getMaxStamina();
    boolean mazerunnerclasses$isClimbing();
    void mazerunnerclasses$setClimbing(boolean climbing);
    float mazerunnerclasses$getWeight();
    void mazerunnerclasses$setWeight(float weight);
    boolean mazerunnerclasses$isBoostKeyActive();
    void mazerunnerclasses$setBoostKeyActive(boolean active);
}

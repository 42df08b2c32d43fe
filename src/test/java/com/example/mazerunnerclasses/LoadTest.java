/*
 * Starts the game with no config file or with a default, old, empty or malformed one. It checks
 * that the mod initializes without errors and registers its class, and that the file on disk ends
 * at version 6 with the expected values. run with no lines still sends stop, so a bare start and
 * shutdown is enough to write the file.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 and 2: the mod loads as Fabric loads it, and its config file is written, migrated and read. */
class LoadTest {
    @TempDir
    Path dir;

    @Test
    void entrypointsRunMixinsApplyAndClassIsRegistered() throws Exception {
        String output = new Game(this.dir).run("join Alice", "tick 3", "/class get Alice");
        assertTrue(output.contains("Initializing Maze Runner Classes Mod"), output);
        assertTrue(output.contains("Alice is a none"), output);
        // Game.run merges standard error into the output, so any exception or error text fails
        // this.
        assertFalse(output.contains("Exception") || output.contains("Error"), output);
    }

    @Test
    void firstStartWritesTheDefaults() throws Exception {
        Game game = new Game(this.dir);
        game.run();
        JsonObject config = game.config();
        assertEquals(6, config.get("configVersion").getAsInt());
        assertEquals(30.0, config.get("warriorMaxHealth").getAsDouble());
        assertEquals(1.7, config.get("runnerSprintBoostDrain").getAsDouble(), 1e-6);
    }

    @Test
    void olderConfigIsMigratedAndSaved() throws Exception {
        // A version 1 file with warrior health 20 comes out at 30. Its absent drain keys come back
        // as 3.4, 2.5 and 2.8, not the 1.7 that a first start writes.
        Game game = new Game(this.dir).config("{\"configVersion\": 1, \"warriorMaxHealth\": 20.0}");
        game.run();
        JsonObject config = game.config();
        assertEquals(6, config.get("configVersion").getAsInt());
        assertEquals(30.0, config.get("warriorMaxHealth").getAsDouble());
        assertEquals(3.4, config.get("runnerSprintBoostDrain").getAsDouble(), 1e-6);
        assertEquals(2.5, config.get("warriorSprintBoostDrain").getAsDouble(), 1e-6);
        assertEquals(2.8, config.get("survivorSprintBoostDrain").getAsDouble(), 1e-6);
    }

    @Test
    void migrationKeepsChosenHealthAndRepairsChancesAndBlacklists() throws Exception {
        // A chosen 25 survives migration, while weight chances of 0 become 0.7 and 0.2 and a null
        // blacklist is refilled with 6 entries.
        Game game = new Game(this.dir).config("{\"configVersion\": 1, \"warriorMaxHealth\": 25.0, \"weightLightChance\": 0,"
                + " \"weightMediumChance\": 0, \"weightHeavyChance\": 0, \"runnerBlacklistedItems\": null}");
        game.run();
        JsonObject config = game.config();
        assertEquals(25.0, config.get("warriorMaxHealth").getAsDouble());
        assertEquals(0.7, config.get("weightLightChance").getAsDouble(), 1e-6);
        assertEquals(0.2, config.get("weightMediumChance").getAsDouble(), 1e-6);
        assertEquals(6, config.getAsJsonArray("runnerBlacklistedItems").size());
    }

    @Test
    void emptyConfigGivesTheDefaults() throws Exception {
        // An empty file is treated as missing, so defaults, including a weightLossRate of 0.0005,
        // are written.
        Game game = new Game(this.dir).config("");
        game.run();
        assertEquals(6, game.config().get("configVersion").getAsInt());
        assertEquals(0.0005, game.config().get("weightLossRate").getAsDouble(), 1e-9);
    }

    @Test
    void malformedConfigGivesTheDefaults() throws Exception {
        Game game = new Game(this.dir).config("{\"weightLossRate\": }");
        // The broken JSON must not stop the game from running commands, and the file is rewritten
        // with defaults.
        assertTrue(game.run("join Alice", "tick", "/class get Alice").contains("Alice is a none"));
        assertEquals(0.0005, game.config().get("weightLossRate").getAsDouble(), 1e-9);
    }
}

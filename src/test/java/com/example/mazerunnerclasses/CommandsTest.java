/*
 * Runs /class commands through the game console and checks their replies. The commands cover
 * setting and reading classes and weights, permission and argument errors, tab completion, the
 * timed roll with its click sounds and reveal, and the saved, range-checked difficulty and
 * visual-intensity settings. Each test starts a fresh game in its own temporary directory, and
 * some write a config file first.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 3 to 8: the /class commands from the game console. */
class CommandsTest {
    @TempDir
    Path dir;

    @Test
    void setGivesEveryTargetTheClass() throws Exception {
        // The @a selector matches both joined players, so the reply counts 2.
        String output = new Game(this.dir).run("join Alice", "join Bob", "/class set @a warrior", "/class get Bob");
        assertTrue(output.contains("Set class to warrior for 2 players"), output);
        assertTrue(output.contains("Bob is a warrior"), output);
    }

    @Test
    void setIsRefusedToPlayersAndForUnknownClassesAndMissingPlayers() throws Exception {
        // A line prefixed with "as" runs as that player, and the refusal shows as an unknown
        // command rather than a permission error. The failed wizard set leaves Alice at none.
        String output = new Game(this.dir).run("join Alice", "join Bob", "as Bob /class set Bob warrior",
                "/class set Alice wizard", "/class get Nobody", "/class get Alice");
        assertTrue(output.contains("[Bob] Unknown or incomplete command"), output);
        assertTrue(output.contains("Invalid class: wizard"), output);
        assertTrue(output.contains("No player was found"), output);
        assertTrue(output.contains("Alice is a none"), output);
    }

    @Test
    void completionOffersTheClasses() throws Exception {
        // The trailing space asks for completions of the class argument, expected in alphabetical
        // order and separated by spaces.
        String output = new Game(this.dir).run("join Alice", "suggest /class set Alice ");
        assertTrue(output.contains("runner survivor warrior"), output);
    }

    @Test
    void rollSlowsDownThenGivesTheRolledClassAndAWeight() throws Exception {
        // With survivor chance 1 and warrior chance 0, the roll is expected to land on survivor.
        // The weight is set to 0 first so that the last check can see a new one.
        String output = new Game(this.dir).config("{\"survivorChance\": 1.0, \"warriorChance\": 0.0}").run("join Bob", "tick",
                "/class weight set Bob 0", "/class roll Bob", "tick 60", "/class get Bob", "tick 20", "/class get Bob", "tick 21",
                "/class get Bob", "/class weight get Bob");
        // Splitting at each class reply cuts the output into the 60-, 20- and 21-tick stretches.
        // Clicks go from 30 (one per 2 ticks) to 4 (one per 5) to 1, and only the last stretch
        // holds the reveal.
        String[] stages = output.split("Bob is a ");
        String click = "[Bob] sound minecraft:block.note_block.hat";
        assertEquals(30, Game.count(stages[0], click));
        assertEquals(4, Game.count(stages[1], click));
        assertEquals(1, Game.count(stages[2], click));
        assertTrue(stages[2].contains("[Bob] title SURVIVOR\n[Bob] subtitle You are now a survivor\n[Bob] sound minecraft:entity.player.levelup"), output);
        // stages[3] starts with the third reply, which must already name survivor.
        assertTrue(stages[3].startsWith("survivor"), output);
        // The weight reply uses a colon, so it is rewritten to the key=value form that Game.value
        // matches; a value above 0 shows that the roll gave a new weight.
        assertTrue(Game.value(output.replace("weight: ", "weight="), "weight") > 0.0, output);
    }

    @Test
    void rollTakesTheRunnerChanceFromHeavyPlayers() throws Exception {
        // At weight 100, a runner penalty of 1.0 is expected to leave no runner chance, so with
        // warrior at 0 the 0.01 survivor chance wins.
        String output = new Game(this.dir).config("{\"survivorChance\": 0.01, \"warriorChance\": 0.0, \"runnerChanceWeightPenalty\": 1.0}")
                .run("join Bob", "/class weight set Bob 100", "/class roll Bob", "tick 100", "/class get Bob");
        assertTrue(output.contains("Bob is a survivor"), output);
    }

    @Test
    void weightIsSetAndRead() throws Exception {
        String output = new Game(this.dir).run("join Bob", "/class weight set Bob 42.5", "/class weight get Bob");
        assertTrue(output.contains("Set weight to 42.5 for 1 players"), output);
        assertTrue(output.contains("Bob weight: 42.5"), output);
    }

    @Test
    void difficultyIsSavedAndBounded() throws Exception {
        Game game = new Game(this.dir);
        // The set value is written to the config file at once and read back as weightLossRate; 2
        // exceeds the 1.0 ceiling and is refused with Brigadier's float-range message.
        String output = game.run("/class difficulty set 0.002", "/class difficulty get", "/class difficulty set 2");
        assertEquals(0.002, game.config().get("weightLossRate").getAsDouble(), 1e-9);
        assertTrue(output.contains("Current weight loss rate: 0.002"), output);
        assertTrue(output.contains("Float must not be more than 1.0, found 2.0"), output);
    }

    @Test
    void visualIntensityIsSavedAndBounded() throws Exception {
        Game game = new Game(this.dir);
        // 2.5 is stored as weightVisualIntensity, while 0.05 falls under the 0.1 floor and is
        // refused.
        String output = game.run("/class visual intensity set 2.5", "/class visual intensity get", "/class visual intensity set 0.05");
        assertEquals(2.5, game.config().get("weightVisualIntensity").getAsDouble(), 1e-6);
        assertTrue(output.contains("Current weight visual intensity: 2.5"), output);
        assertTrue(output.contains("Float must not be less than 0.1, found 0.05"), output);
    }
}

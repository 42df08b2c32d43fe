/*
 * Drives a player through scripted console lines and reads numbers off show lines. It checks class
 * stats, stamina drain and regeneration, weight loss and its speed penalty, the experience bar,
 * and what survives a relog. Most expected values are exact, so they pin tick counts: regeneration
 * after 40 or 60 idle ticks, a speed refresh on the twentieth tick, and a loss of 0.0005 weight
 * per moving tick.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 9, 10, 11, 16 and 17: class stats, stamina, weight, no experience and saved players. */
class PlayerTest {
    @TempDir
    Path dir;

    @Test
    void settingAClassAppliesItsStats() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice warrior", "show Alice",
                "/class set Alice runner", "show Alice", "/class set Alice survivor", "show Alice"));
        String warrior = shows.get(0);
        double weight = Game.value(warrior, "weight");
        // A warrior gets 30 health, 4 attack damage, 4.2 attack speed and scale 1.08. It also
        // takes a 0.05 speed cut on top of weight × 0.006 and starts with a full 85 stamina.
        assertEquals(30.0, Game.value(warrior, "maxHealth"));
        assertEquals(4.0, Game.value(warrior, "attack_damage"));
        assertEquals(4.2, Game.value(warrior, "attack_speed"), 1e-9);
        assertEquals(1.08, Game.value(warrior, "scale"), 1e-9);
        assertEquals(0.1 * (1 - 0.05 - weight * 0.006), Game.value(warrior, "movement_speed"), 1e-6);
        assertEquals(85.0, Game.value(warrior, "maxStamina"));
        assertEquals(85.0, Game.value(warrior, "stamina"));
        // Switching to runner lowers both max and current health from 30 to 16, and survivor
        // starts with 112 stamina.
        assertEquals(16.0, Game.value(shows.get(1), "maxHealth"));
        assertEquals(16.0, Game.value(shows.get(1), "health"));
        assertEquals(112.0, Game.value(shows.get(2), "stamina"));
    }

    @Test
    void jumpsSpendStaminaUntilEmptyThenSprintingStopsAndJumpsAreCancelled() throws Exception {
        // One warrior jump costs 4.5, leaving 80.5. The 18 jumps that follow ask for 81, so
        // stamina bottoms out at 0 rather than going negative.
        List<String> lines = new ArrayList<>(List.of("join Alice", "tick", "/class set Alice warrior", "jump Alice", "tick", "show Alice"));
        lines.addAll(Collections.nCopies(18, "jump Alice"));
        // At 0 stamina, one tick turns sprinting off, and the jump after it leaves y velocity at
        // 0.
        lines.addAll(List.of("sprint Alice on", "tick", "jump Alice", "show Alice"));
        List<String> shows = Game.shows(new Game(this.dir).run(lines.toArray(String[]::new)));
        assertEquals(80.5, Game.value(shows.get(0), "stamina"), 1e-4);
        // Bar progress is stamina over max, 80.5 / 85 ≈ 0.947, while the level stays 0.
        assertEquals(80.5 / 85, Game.value(shows.get(0), "progress"), 1e-4);
        assertEquals(0.0, Game.value(shows.get(0), "level"));
        assertEquals(0.0, Game.value(shows.get(1), "stamina"));
        assertTrue(shows.get(1).contains("sprinting=false"), shows.get(1));
        assertEquals(0.0, Game.velocityY(shows.get(1)));
    }

    @Test
    void regenWaitsFortyTicksAndIsFasterWhenLightAndStill() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice warrior",
                "/class weight set Alice 10", "jump Alice", "tick 39", "show Alice", "tick", "show Alice", "move Alice 0.3 0", "tick",
                "show Alice", "/class weight set Alice 30", "tick", "show Alice"));
        // Nothing regenerates through 39 ticks after the jump. The 40th tick adds 2.0 at weight 10
        // while still, moving then adds 1.0, and at weight 30 a tick adds 0.8.
        assertEquals(80.5, Game.value(shows.get(0), "stamina"), 1e-4);
        assertEquals(82.5, Game.value(shows.get(1), "stamina"), 1e-4);
        assertEquals(83.5, Game.value(shows.get(2), "stamina"), 1e-4);
        assertEquals(84.3, Game.value(shows.get(3), "stamina"), 1e-4);
    }

    @Test
    void climbingDrainsThenSlidesDownAndRunningDryDelaysRegenTo60Ticks() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice warrior",
                "/class weight set Alice 30", "climb Alice on", "tick 10", "show Alice", "tick 1100", "show Alice", "climb Alice off",
                "tick 59", "show Alice", "tick", "show Alice"));
        // Climbing costs 0.08 per tick, so 10 ticks give 84.2 and stamina reaches 0 after about
        // 1053 ticks, leaving the player sliding down at -0.2.
        assertEquals(84.2, Game.value(shows.get(0), "stamina"), 1e-3);
        assertEquals(0.0, Game.value(shows.get(1), "stamina"));
        assertEquals(-0.2, Game.velocityY(shows.get(1)), 1e-9);
        // Having run dry, the player still has 0 stamina after 59 ticks off the wall and gains 1.6
        // on the 60th.
        assertEquals(0.0, Game.value(shows.get(2), "stamina"));
        assertEquals(1.6, Game.value(shows.get(3), "stamina"), 1e-4);
    }

    @Test
    void aNewPlayerGetsASpawnWeightFromTheBands() throws Exception {
        String show = Game.shows(new Game(this.dir).config("{\"weightLightChance\": 0, \"weightMediumChance\": 0, \"weightHeavyChance\": 1}")
                .run("join Alice", "tick", "show Alice")).get(0);
        double weight = Game.value(show, "weight");
        // With only the heavy band possible, a new weight lands in 90 to 100, and the speed has no
        // class term, only weight × 0.006.
        assertTrue(weight >= 90.0 && weight <= 100.0, show);
        assertEquals(0.1 * (1 - weight * 0.006), Game.value(show, "movement_speed"), 1e-6);
    }

    @Test
    void movingWearsWeightOffAndReachingZeroPlaysTheEffectsOnce() throws Exception {
        String output = new Game(this.dir).run("join Alice", "tick", "/class weight set Alice 50", "move Alice 0.3 0", "tick 10",
                "show Alice", "/class weight set Alice 0.01", "tick 30", "show Alice");
        List<String> shows = Game.shows(output);
        // Ten moving ticks at 0.0005 take 0.005 off 50. A weight of 0.01 is gone after 20 ticks
        // and stays at 0, and the sound and particles play just once.
        assertEquals(49.995, Game.value(shows.get(0), "weight"), 1e-4);
        assertEquals(0.0, Game.value(shows.get(1), "weight"));
        assertEquals(1, Game.count(output, "[Alice] sound minecraft:entity.experience_orb.pickup"), output);
        assertEquals(1, Game.count(output, "[Alice] particles minecraft:happy_villager x5"), output);
    }

    @Test
    void theSpeedPenaltyIsRefreshedEvery20Ticks() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "show Alice", "/class weight set Alice 50",
                "move Alice 0.3 0", "tick 18", "show Alice", "tick", "show Alice"));
        // The join tick plus 18 more make 19 ticks at the old speed; the 20th tick applies 0.1 ×
        // (1 − 50 × 0.006) = 0.07.
        assertEquals(Game.value(shows.get(0), "movement_speed"), Game.value(shows.get(1), "movement_speed"));
        assertEquals(0.1 * (1 - 50 * 0.006), Game.value(shows.get(2), "movement_speed"), 1e-4);
    }

    @Test
    void experienceIsNotGained() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "show Alice", "xp Alice 100", "show Alice"));
        // Gaining 100 experience changes neither the level nor the progress.
        assertEquals(0.0, Game.value(shows.get(1), "level"));
        assertEquals(Game.value(shows.get(0), "progress"), Game.value(shows.get(1), "progress"));
    }

    @Test
    void aSavedPlayerComesBackWithClassStaminaWeightRegenTimerAndStats() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice warrior",
                "/class weight set Alice 33", "jump Alice", "tick 10", "show Alice", "relog Alice", "tick", "show Alice", "tick 29",
                "show Alice"));
        String before = shows.get(0);
        String after = shows.get(1);
        for (String key : List.of("stamina", "weight", "maxHealth", "scale", "attack_damage", "attack_speed")) {
            // Each listed stat after the relog must equal its value before, within 1e-9.
            assertEquals(Game.value(before, key), Game.value(after, key), 1e-9, key);
        }
        assertTrue(after.contains("class=warrior"), after);
        // Speed is recomputed right after the relog: 0.1 × (1 − 0.05 − 0.198) = 0.0752.
        assertEquals(0.1 * (1 - 0.05 - 33 * 0.006), Game.value(after, "movement_speed"), 1e-6);
        // The jump, 10 ticks, the relog tick and 29 more make 40 ticks, which reaches the regen
        // wait only if the wait carried over the relog.
        assertFalse(Game.value(shows.get(2), "stamina") == Game.value(after, "stamina"), shows.get(2));
    }
}

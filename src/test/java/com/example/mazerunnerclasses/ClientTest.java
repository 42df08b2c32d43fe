/*
 * Drives the game through Game.run with scripted console lines and checks what the client shows: a
 * held sprint boost key, stamina drawn into the experience bar, and a player model scaled by
 * weight. Speeds and stamina are read from show lines with Game.value, while the HUD and model
 * checks match the printed text exactly.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 12, 18 and 19: the sprint boost key, the stamina bar and the weight-scaled model. */
class ClientTest {
    @TempDir
    Path dir;

    @Test
    void theBoostKeyReachesTheServerAndBoostsWhileHeld() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice runner", "sprint Alice on",
                "press G", "tick 10", "show Alice", "release G", "tick 2", "show Alice"));
        String boosted = shows.get(0);
        // Ten held ticks give nine drains of 1.7 from a full 100, so the expected stamina is 84.7.
        assertEquals(100 - 9 * 1.7, Game.value(boosted, "stamina"), 1e-3);
        // While boosted, the expected speed is 0.1 × (1 + 0.1 + 0.4) = 0.15, with no weight term.
        assertEquals(0.1 * (1 + 0.1 + 0.4), Game.value(boosted, "movement_speed"), 1e-9);
        // Two ticks after release, the 0.4 is gone and weight × 0.006 is subtracted again.
        assertEquals(0.1 * (1 + 0.1 - Game.value(shows.get(1), "weight") * 0.006), Game.value(shows.get(1), "movement_speed"), 1e-4);
    }

    @Test
    void boostingInTheAirKeepsTheGroundVelocity() throws Exception {
        List<String> shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice runner", "sprint Alice on",
                "press G", "tick 2", "move Alice 0.3 0", "tick", "ground Alice off", "move Alice 0.1 0.2", "tick", "show Alice"));
        // The airborne input 0.1 0.2 is ignored and the ground x of 0.3 is kept, while y shows
        // -0.08 after one airborne tick.
        assertTrue(shows.get(0).contains("velocity=0.3 -0.08 0.0"), shows.get(0));
        shows = Game.shows(new Game(this.dir).run("join Alice", "tick", "/class set Alice runner", "sprint Alice on",
                "press G", "tick 2", "move Alice 0.3 0", "tick", "release G", "tick 2", "ground Alice off", "move Alice 0.1 0.2",
                "press G", "tick 2", "show Alice"));
        // Here the key is released before takeoff and pressed again in the air, so the air input
        // is kept and y reaches -0.16 after two ticks.
        assertTrue(shows.get(0).contains("velocity=0.1 -0.16 0.2"), shows.get(0));
    }

    @Test
    void theExperienceBarShowsStamina() throws Exception {
        String output = new Game(this.dir).run("join Alice", "tick", "/class set Alice warrior", "jump Alice", "tick", "hud");
        // A warrior jump leaves 80.5 of 85 stamina, so over the 182-wide background strip the
        // filled strip is (int)(0.947 × 183) = 173 wide.
        assertTrue(output.contains("texture minecraft:textures/gui/icons.png x=122 y=211 u=0 v=64 width=182 height=5\n"
                + "texture minecraft:textures/gui/icons.png x=122 y=211 u=0 v=69 width=" + (int) (80.5F / 85.0F * 183.0F) + " height=5"), output);
    }

    @Test
    void theModelWidensAndDeepensWithWeight() throws Exception {
        // A loss rate of 0 keeps the set weight from wearing off between the two model dumps.
        String output = new Game(this.dir).config("{\"weightLossRate\": 0.0}").run("join Alice", "tick", "/class weight set Alice 50",
                "tick", "model", "/class weight set Alice 0", "tick", "model");
        // At weight 50 every part widens to x=1.05 and only the body deepens, to z=1.5 with pivotZ
        // -1.0; at weight 0 every value is back to 1.0 or 0.0.
        assertTrue(output.contains("body x=1.05 y=1.0 z=1.5 pivotZ=-1.0\nright_arm x=1.05 y=1.0 z=1.0 pivotZ=0.0\n"
                + "left_arm x=1.05 y=1.0 z=1.0 pivotZ=0.0\nright_leg x=1.05 y=1.0 z=1.0 pivotZ=0.0\nleft_leg x=1.05 y=1.0 z=1.0 pivotZ=0.0\n"), output);
        assertTrue(output.endsWith("body x=1.0 y=1.0 z=1.0 pivotZ=0.0\nright_arm x=1.0 y=1.0 z=1.0 pivotZ=0.0\n"
                + "left_arm x=1.0 y=1.0 z=1.0 pivotZ=0.0\nright_leg x=1.0 y=1.0 z=1.0 pivotZ=0.0\nleft_leg x=1.0 y=1.0 z=1.0 pivotZ=0.0\n"), output);
    }
}

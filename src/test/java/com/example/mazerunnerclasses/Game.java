/*
 * Starts ./start on the test's directory as a separate process, feeds it the given console lines
 * followed by stop, and returns everything it printed. config writes or reads the mod's JSON file
 * in that directory around a run. The static helpers pull show lines, key=value numbers, a
 * velocity's y and exact line counts out of that output.
 */
package com.example.mazerunnerclasses;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the README's start command in a game directory of its own, types the lines and returns what the game printed. */
final class Game {
    private final Path dir;

    Game(Path dir) {
        this.dir = dir;
    }

    Game config(String json) throws Exception {
        Files.createDirectories(this.dir.resolve("config"));
        Files.writeString(this.dir.resolve("config/mazerunnerclasses.json"), json);
        return this;
    }

    JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(this.dir.resolve("config/mazerunnerclasses.json"))).getAsJsonObject();
    }

    String run(String... lines) throws Exception {
        // Standard error is merged into the output, so tests also see stack traces and error text.
        Process process = new ProcessBuilder("./start", this.dir.toString()).redirectErrorStream(true).start();
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            // The trailing stop ends the game, and closing the writer ends its input; reading to
            // end of stream then returns once the process closes its output.
            input.write(String.join("\n", lines) + "\nstop\n");
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /** The lines of `show`, in order. */
    static List<String> shows(String output) {
        return output.lines().filter(line -> line.contains(" class=")).toList();
    }

    static double value(String line, String key) {
        Matcher matcher = Pattern.compile(" " + key + "=(\\S+)").matcher(line);
        // The key must be preceded by a space, and if it is absent, group throws
        // IllegalStateException.
        matcher.find();
        return Double.parseDouble(matcher.group(1));
    }

    static double velocityY(String showLine) {
        // The second word after velocity= is the y component.
        return Double.parseDouble(showLine.split("velocity=")[1].split(" ")[1]);
    }

    static long count(String output, String line) {
        // Only whole lines equal to the given text are counted.
        return output.lines().filter(line::equals).count();
    }
}

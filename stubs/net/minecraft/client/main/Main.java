// Stand-in for the game's client main: loads the mods through the stand-in Fabric Loader, then runs a single-player game driven by typed lines.
package net.minecraft.client.main;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1734;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_47;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final List<class_6880<class_1320>> ATTRIBUTES = List.of(class_5134.field_23719, class_5134.field_47760,
            class_5134.field_23721, class_5134.field_23723, class_5134.field_23716, class_5134.field_23724, class_5134.field_23725,
            class_5134.field_23718);
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218();
    private final class_310 client = new class_310(this.server);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, class_630> modelParts = new LinkedHashMap<>();
    private final class_591<class_1309> model;
    private final Map<String, class_2680> blocks;

    private Main() throws Exception {
        MethodHandles.lookup().ensureInitialized(class_1802.class);
        for (String part : List.of("body", "right_arm", "left_arm", "right_leg", "left_leg")) {
            this.modelParts.put(part, new class_630(Map.of()));
        }
        this.model = new class_591<>(new class_630(this.modelParts), false);
        this.blocks = Map.of(
                "minecraft:coal_ore", block("coal", class_3481.field_29193),
                "minecraft:iron_ore", block("raw_iron", class_3481.field_28988),
                "minecraft:diamond_ore", block("diamond", class_3481.field_28989),
                "minecraft:wheat", block("wheat", class_3481.field_20341),
                "minecraft:stone", block("cobblestone"));
        // Registers commands once at start with null registry access in the integrated
        // environment; the game passes a CommandRegistryAccess built from its registries.
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            callback.register(this.dispatcher, null, class_2170.class_5364.INTEGRATED);
        }
    }

    /**
     * Loads mods from the classpath, then runs one typed line at a time until stop or end of
     * input, printing an error and going on when a line fails; the game's main parses launch
     * options and opens the client instead.
     */
    public static void main(String[] args) throws Exception {
        FabricLoaderImpl.INSTANCE.load(Path.of(args.length > 0 ? args[0] : "run"));
        Main game = new Main();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = reader.readLine()) != null && !line.equals("stop")) {
            try {
                game.run(line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    private void run(String line) throws Exception {
        String[] words = line.trim().split(" ");
        switch (words[0]) {
            case "join" -> this.join(words[1]);
            case "tick" -> {
                for (int i = 0; i < (words.length > 1 ? Integer.parseInt(words[1]) : 1); i++) {
                    this.server.method_3748();
                    this.client.method_1574();
                }
            }
            case "as" -> this.command(this.player(words[1]), line.substring(line.indexOf('/') + 1));
            case "suggest" -> System.out.println(String.join(" ",
                    this.dispatcher.getCompletionSuggestions(line.substring(line.indexOf('/') + 1), this.source(null))));
            case "sprint" -> this.player(words[1]).method_5728(words[2].equals("on"));
            case "climb" -> this.player(words[1]).climbing = words[2].equals("on");
            case "ground" -> this.player(words[1]).method_24830(words[2].equals("on"));
            case "move" -> {
                class_3222 player = this.player(words[1]);
                player.method_18800(Double.parseDouble(words[2]), player.method_18798().field_1351, Double.parseDouble(words[3]));
            }
            case "jump" -> this.player(words[1]).method_6043();
            case "xp" -> this.player(words[1]).method_7255(Integer.parseInt(words[2]));
            case "relog" -> this.relog(words[1]);
            case "show" -> this.show(this.player(words[1]));
            case "give" -> this.player(words[1]).method_5673(words.length > 3 ? Arrays.stream(class_1304.values())
                    .filter(slot -> slot.method_15434().equals(words[3])).findFirst().orElseThrow() : class_1304.field_6173,
                    new class_1799(item(words[2])));
            case "craft" -> System.out.println(words[1] + (new class_1734(new class_1799(item(words[2]))).method_7674(this.player(words[1]))
                    ? " can take " : " cannot take ") + words[2]);
            case "mine" -> {
                class_3222 player = this.player(words[1]);
                class_2680 state = this.blocks.get(words[2]);
                // Passes only the player and block state; the game's block loot also gets the
                // origin and the tool.
                List<class_1799> loot = state.lootTable.method_319(new class_47(Map.of(class_181.field_1226, player, class_181.field_1224, state)));
                System.out.println(words[1] + " mines " + words[2] + " at speed " + player.method_7351(state) + ", loot " + loot);
            }
            case "press", "release" -> class_304.method_1416(Character.toUpperCase(words[1].charAt(0)), words[0].equals("press"));
            case "hud" -> new class_329(this.client).method_1753(new class_332());
            case "model" -> {
                this.model.method_2819(this.client.field_1724, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                this.modelParts.forEach((name, part) -> System.out.println(name + " x=" + part.field_37938 + " y=" + part.field_37939
                        + " z=" + part.field_37940 + " pivotZ=" + part.field_3655));
            }
            default -> {
                if (line.startsWith("/")) {
                    this.command(null, line.substring(1));
                } else {
                    System.out.println("Unknown line: " + line);
                }
            }
        }
    }

    private void join(String name) {
        this.server.method_3760().method_14571().add(new class_3222(this.world, name));
        if (this.client.field_1724 == null) {
            this.client.field_1724 = new class_746(new class_1937(true) {
            }, name);
        }
        System.out.println(name + " joined the game");
    }

    // The player leaves, saved by its own write, and comes back as a new player read from that save
    private void relog(String name) {
        class_3222 player = this.player(name);
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        this.server.method_3760().method_14571().remove(player);
        System.out.println(name + " left the game");
        class_3222 back = new class_3222(this.world, name);
        back.method_5749(nbt);
        this.server.method_3760().method_14571().add(back);
        System.out.println(name + " joined the game");
    }

    private void show(class_3222 player) {
        IPlayerClassComponent component = (IPlayerClassComponent) player;
        StringBuilder line = new StringBuilder(player.method_5477().getString())
                .append(" class=").append(component.mazerunnerclasses$getPlayerClass().method_15434())
                .append(" stamina=").append(component.mazerunnerclasses$getStamina())
                .append(" maxStamina=").append(component.mazerunnerclasses$getMaxStamina())
                .append(" weight=").append(component.mazerunnerclasses$getWeight())
                .append(" health=").append(player.method_6032())
                .append(" maxHealth=").append(player.method_6063());
        for (class_6880<class_1320> attribute : ATTRIBUTES) {
            line.append(' ').append(attribute.comp_349().name()).append('=').append(player.method_5996(attribute).method_6194());
        }
        System.out.println(line.append(" level=").append(player.field_7520)
                .append(" progress=").append(player.field_7510)
                .append(" sprinting=").append(player.method_5624())
                .append(" velocity=").append(player.method_18798()));
    }

    private void command(class_3222 player, String command) {
        class_2168 source = this.source(player);
        try {
            this.dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    private class_2168 source(class_3222 player) {
        // Gives every player level 0 and the console level 4; in the game a player's level comes
        // from operator status and, in single player, whether cheats are on.
        return new class_2168(this.server, player, player == null ? 4 : 0);
    }

    private class_3222 player(String name) {
        return this.server.method_3760().method_14571().stream()
                .filter(player -> player.method_5477().getString().equals(name)).findFirst().orElseThrow();
    }

    private static class_1792 item(String id) {
        String[] parts = id.split(":");
        return class_7923.field_41178.method_10223(class_2960.method_60655(parts[0], parts[1]));
    }

    @SafeVarargs
    private static class_2680 block(String drop, class_6862<class_2248>... tags) {
        return new class_2680(new class_52(item("minecraft:" + drop)), tags);
    }
}

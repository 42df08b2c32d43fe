// Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath and runs its main, then its client entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private Path gameDir;

    @Override
    public Path getConfigDir() {
        return this.gameDir.resolve("config");
    }

    public void load(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        Files.createDirectories(this.getConfigDir());
        for (String entrypoint : List.of("main", "client")) {
            for (JsonObject mod : mods()) {
                // Each entry must be a plain class-name string; Fabric Loader also takes objects
                // with an adapter and value, and method or field references.
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
                    Object initializer = Class.forName(entry.getAsString()).getConstructor().newInstance();
                    if (initializer instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) initializer).onInitializeClient();
                    }
                }
            }
        }
    }

    static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream())) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}

// Stand-in for the game's MinecraftClient: its player, window and integrated server; a tick copies the player's tracked data from the server.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    private final MinecraftServer server;
    private final class_1041 window = new class_1041();

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return this.window;
    }

    public MinecraftServer method_1576() {
        return this.server;
    }

    public void method_1574() {
        if (this.field_1724 != null) {
            // Tracked data is copied straight from the server player each tick, where the game
            // syncs it by packets.
            this.field_1724.method_5841().entries.putAll(
                    this.server.method_3760().method_14602(this.field_1724.method_5667()).method_5841().entries);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}

// Stand-in for the game's ServerCommandSource: the console (level 4) or a player (level 0); a player's lines carry its name.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return this.server;
    }

    public class_3222 method_44023() {
        return this.player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * Ignores broadcastToOps; the game can also echo the feedback to operators and the console.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        this.send(feedbackSupplier.get());
    }

    public void method_9213(class_2561 message) {
        this.send(message);
    }

    private void send(class_2561 message) {
        System.out.println(this.player == null ? message.getString() : "[" + this.player.method_5477().getString() + "] " + message.getString());
    }
}

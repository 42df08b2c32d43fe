// Stand-in for the game's MinecraftServer: queued tasks, players, and the tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3324 playerManager = new class_3324();

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }

    /**
     * Skips START_SERVER_TICK and world ticks, which the game's tick runs.
     */
    public void method_3748() {
        while (!this.tasks.isEmpty()) {
            this.tasks.poll().run();
        }
        for (class_3222 player : this.playerManager.method_14571()) {
            player.method_5773();
        }
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}

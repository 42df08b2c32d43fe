/*
 * Registers a sprint boost key binding, G by default under the movement category. At the end of
 * each client tick, while a player exists, it sends the key's state to the server only when that
 * state changes. lastBoostState holds the last value sent, so one press and release send two
 * packets instead of one per tick.
 */
package com.example.mazerunnerclasses;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class MazeRunnerClassesClient implements ClientModInitializer {
    private static class_304 sprintBoostKey;
    private static boolean lastBoostState;

    @Override
    public void onInitializeClient() {
        sprintBoostKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.mazerunnerclasses.sprint_boost", class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_G, "key.categories.movement"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player loaded there is nothing to send, and lastBoostState stays as it was.
            if (client.field_1724 == null) {
                return;
            }

            boolean active = sprintBoostKey.method_1434();
            if (active != lastBoostState) {
                lastBoostState = active;
                ClientPlayNetworking.send(new SprintBoostPayload(active));
            }
        });
    }
}

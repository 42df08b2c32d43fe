/*
 * Sets up the server side of the mod. It loads the config first, then registers the commands and
 * the roulette, and then the client-to-server sprint boost payload and its receiver. The receiver
 * stores the payload's active flag on the sending player through IPlayerClassComponent, using
 * server().execute so the player is changed on the server thread.
 */
package com.example.mazerunnerclasses;

import com.example.mazerunnerclasses.util.IPlayerClassComponent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MazeRunnerClasses implements ModInitializer {
	public static final String MOD_ID = "mazerunnerclasses";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Maze Runner Classes Mod");
		// The config is loaded before the rest of setup, because the commands and rules read
		// ModConfig.INSTANCE.
		ModConfig.load();
		ModCommands.register();
		RouletteManager.init();

		PayloadTypeRegistry.playC2S().register(SprintBoostPayload.ID, SprintBoostPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(SprintBoostPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				IPlayerClassComponent component = (IPlayerClassComponent) context.player();
				component.mazerunnerclasses$setBoostKeyActive(payload.active());
			});
		});
	}

	/**
	 * Builds an identifier in this mod's namespace, e.g. id("x") gives mazerunnerclasses:x.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}

package net.zenmeria.creativeheads.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client initializer with an empty body, so the client runs no extra setup of its own.
 */
public class CreativeheadsModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

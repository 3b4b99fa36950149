/*
 * Entry point that starts the head download in the background and then registers the tab at once,
 * without waiting for the download to finish.
 */
package net.zenmeria.creativeheads;

import net.fabricmc.api.ModInitializer;

public class CreativeHeadsMod implements ModInitializer {
    public static final String MOD_ID = "minecraft_heads";
    @Override
    public void onInitialize() {
        HeadFetcher.fetchAllHeads();
        CreativeHeadsTab.register();
    }
}

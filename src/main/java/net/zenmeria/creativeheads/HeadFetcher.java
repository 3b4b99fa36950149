/*
 * Downloads a JSON list of custom heads over HTTP on a background thread. Each entry's name "n"
 * and texture id "u" become an item stack that carries a Base64 skin-texture property in its
 * SkullOwner tag. Finished stacks go into one static thread-safe list, which getHeads exposes to
 * the creative tab code. Errors are printed and swallowed, so callers only ever see a shorter
 * list.
 */
package net.zenmeria.creativeheads;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

public class HeadFetcher {
    /**
     * The default endpoint. The system property creativeheads.apiUrl replaces it when set.
     */
    private static final String API_URL = "https://minecraft-heads.com/api/heads/custom-heads?app_uuid=YOUR_APP_UUID&value=true";
    /**
     * Copy-on-write, so the UI thread can iterate the list while the fetch thread appends. Nothing
     * ever clears it, so every call to fetchAllHeads appends another full set.
     */
    private static final List<class_1799> heads = new CopyOnWriteArrayList<>();

    public static CompletableFuture<Void> fetchAllHeads() {
        return CompletableFuture.runAsync(() -> {
            try {
                // The future completes normally even on failure, because the catch below absorbs
                // every exception.
                HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("creativeheads.apiUrl", API_URL)).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("User-Agent", "Fabric-Mod");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);

                // Read the whole response into a string
                StringBuilder sb = new StringBuilder();
                try (Scanner scanner = new Scanner(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    while (scanner.hasNextLine()) {
                        // nextLine strips line breaks, which is harmless for JSON because
                        // whitespace between tokens is optional.
                        sb.append(scanner.nextLine());
                    }
                }
                String raw = sb.toString();

                // Parse leniently to tolerate slightly malformed JSON
                JsonReader reader = new JsonReader(new StringReader(raw));
                reader.setLenient(true);

                // If the top level is not an object, this throws. The catch then handles it and no
                // heads are added.
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

                if (!root.has("data") || !root.get("data").isJsonArray()) {
                    System.err.println("[CreativeHeads] No 'data' array in API response!");
                    return;
                }

                JsonArray data = root.getAsJsonArray("data");

                for (JsonElement el : data) {
                    // An element missing "n" or "u" throws here and ends the loop, but heads
                    // already added stay in the list.
                    JsonObject obj = el.getAsJsonObject();
                    String name = obj.get("n").getAsString();
                    String texture = obj.get("u").getAsString();
                    heads.add(makeHead(name, texture));
                }

                System.out.println("[CreativeHeads] Loaded " + heads.size() + " heads from API.");

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds one head stack. For example, a textureId of "abc" puts the texture URL ending in
     * "/texture/abc" inside the JSON. The JSON is then Base64-encoded and stored both in the
     * GameProfile and in the NBT.
     */
    private static class_1799 makeHead(String name, String textureId) {
        class_1799 stack = new class_1799(class_1802.field_8575);
        stack.method_7977(class_2561.method_43470(name != null ? name : "Head"));

        // Generate a GameProfile carrying the owner and texture
        GameProfile profile = new GameProfile(UUID.randomUUID(), name != null ? name : "Head");
        String json = String.format("{\"textures\":{\"SKIN\":{\"url\":\"https://textures.minecraft.net/texture/%s\"}}}", textureId);
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        profile.getProperties().put("textures", new Property("textures", encoded));

        // Build the SkullOwner tag
        class_2487 skullOwner = new class_2487();
        skullOwner.method_25927("Id", profile.getId());
        skullOwner.method_10582("Name", profile.getName());
        class_2487 properties = new class_2487();
        class_2487 textureEntry = new class_2487();
        textureEntry.method_10582("Value", encoded);
        // An empty list is stored first, then fetched back and cast so the texture entry can be
        // appended to it.
        properties.method_10566("textures", new class_2499());
        ((class_2499) properties.method_10580("textures")).add(textureEntry);
        skullOwner.method_10566("Properties", properties);

        class_2487 stackTag = stack.method_7948();
        stackTag.method_10566("SkullOwner", skullOwner);

        return stack;
    }

    /**
     * This returns the live list, not a snapshot. Heads added later become visible to anyone
     * holding it.
     */
    public static List<class_1799> getHeads() {
        return heads;
    }
}

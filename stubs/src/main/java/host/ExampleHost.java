// Example host, playing Fabric Loader's and the game's part, with the heads API stand-in.
package host;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        HttpServer server = startHeadsApi(Path.of(args[0]));
        startMod();
        // The download runs on its own thread: open the inventory once heads show, 5 s at most.
        Consumer<class_1761.class_7704> search = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40200).invoker();
        List<class_1799> shown = new ArrayList<>();
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            Thread.sleep(100);
            search.accept(shown::add);
        }
        class_7923.field_44687.forEach((id, tab) -> {
            System.out.println("Tab " + id + " \"" + tab.displayName + "\", icon " + tab.icon.get().item);
            tab.entryCollector.accept(null, stack -> System.out.println("  " + stack));
        });
        System.out.println("Search tab gets:");
        search.accept(stack -> System.out.println("  " + stack));
        server.stop(0);
    }

    // The heads API stand-in: serves the file as it is at each request.
    public static HttpServer startHeadsApi(Path headsFile) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/heads/custom-heads", exchange -> {
            byte[] body = Files.readAllBytes(headsFile);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("creativeheads.apiUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/heads/custom-heads");
        return server;
    }

    // Fabric Loader's part: starts each main, then each client entrypoint.
    public static void startMod() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }
}

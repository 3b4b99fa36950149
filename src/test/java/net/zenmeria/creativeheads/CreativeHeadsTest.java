/*
 * Tests the heads mod end to end against a local HTTP server serving target/heads.json, with the
 * mod started through ExampleHost. Each test rewrites the file, then joins
 * HeadFetcher.fetchAllHeads() and reads the single shared list from HeadFetcher.getHeads(). Both
 * the custom tab and the search tab must show that list as it stands when they are shown.
 */
package net.zenmeria.creativeheads;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class CreativeHeadsTest {
    /**
     * The 'u' values are the lowercased names, as the texture check below expects.
     */
    static final String TWO = "{'data':[{'n':'Alex','u':'alex'},{'n':'Steve','u':'steve'}]}";
    static final Path FILE = Path.of("target/heads.json");
    /**
     * Fetches are expected to refill this same list, not replace it.
     */
    static final List<class_1799> heads = HeadFetcher.getHeads();
    static class_1761 tab;

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.startHeadsApi(Files.writeString(FILE, TWO));
        ExampleHost.startMod();
        tab = class_7923.field_44687.get(class_2960.method_43902("creativeheads", "heads_tab"));
        // Waits at most 100 × 50 ms = 5 s for the startup download to load both heads.
        for (int i = 0; i < 100 && heads.size() < 2; i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Returns the live list, so callers snapshot it with List.copyOf.
     */
    static List<class_1799> fetch(String json) throws Exception {
        Files.writeString(FILE, json);
        HeadFetcher.fetchAllHeads().join();
        return heads;
    }

    static void assertShowsHeads(Consumer<class_1761.class_7704> tab) throws Exception {
        List<class_1799> shown = new ArrayList<>();
        // TWO has one '[', so this yields 9999 + 2 = 10001 entries, which load while the loop
        // below shows the tab.
        Files.writeString(FILE, TWO.replace("[", "[" + "{'n':'A','u':'a'},".repeat(9999)));
        for (var loading = HeadFetcher.fetchAllHeads(); !loading.isDone(); ) {
            tab.accept(head -> {});
        }
        // Clearing after the load means an empty result proves the tab reads the list when shown.
        heads.clear();
        tab.accept(shown::add);
        assertEquals(List.of(), shown);
        fetch(TWO);
        tab.accept(shown::add);
        assertEquals(heads, shown);
    }

    @Test
    void startRegistersTheCustomHeadsTab() {
        assertEquals(class_2561.method_43470("Custom Heads"), tab.displayName);
        assertSame(class_1802.field_8575, tab.icon.get().item);
    }

    @Test
    void downloadBuildsNamedPlayerHeadsWithTextures() throws Exception {
        heads.clear();
        assertEquals(2, fetch(TWO).size());
        for (class_1799 head : heads) {
            class_2487 owner = (class_2487) head.tag.get("SkullOwner");
            class_2487 texture = (class_2487) ((List<?>) ((class_2487) owner.get("Properties")).get("textures")).get(0);
            assertSame(class_1802.field_8575, head.item);
            assertEquals(head.name.text(), owner.get("Name"));
            assertTrue(new String(Base64.getDecoder().decode((String) texture.get("Value")))
                    .endsWith("/texture/" + head.name.text().toLowerCase() + "\"}}}"));
        }
    }

    @Test
    void customTabShowsTheHeadsLoadedWhenShown() throws Exception {
        assertShowsHeads(entries -> tab.entryCollector.accept(null, entries));
    }

    @Test
    void searchTabGetsTheSameHeads() throws Exception {
        assertShowsHeads(ItemGroupEvents.modifyEntriesEvent(class_7706.field_40200).invoker());
    }

    @Test
    void failedDownloadsKeepTheHeadsBefore() throws Exception {
        List<class_1799> loaded = List.copyOf(fetch(TWO));
        assertEquals(loaded, fetch("{'heads':[]}"));
        String url = System.getProperty("creativeheads.apiUrl");
        // The path becomes /api/heads/no-heads, which matches no server context, so the server
        // answers 404.
        System.setProperty("creativeheads.apiUrl", url.replace("custom", "no"));
        fetch(TWO);
        System.setProperty("creativeheads.apiUrl", url);
        assertEquals(loaded, heads);
        heads.clear();
        // Steve has no 'u'; the asserts expect Alex alone, so Zoe must be dropped too.
        fetch("{'data':[{'n':'Alex','u':'a'},{'n':'Steve'},{'n':'Zoe','u':'z'}]}");
        assertEquals(1, heads.size());
        assertEquals("Alex", heads.get(0).name.text());
    }
}

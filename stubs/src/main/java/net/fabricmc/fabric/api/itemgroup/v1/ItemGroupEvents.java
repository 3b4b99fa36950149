// Stand-in for Fabric API's ItemGroupEvents: one event per tab key.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.class_1761.class_7704;
import net.minecraft.class_2960;

public final class ItemGroupEvents {
    private static final Map<class_2960, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_2960 key) {
        return EVENTS.computeIfAbsent(key, k -> new Event());
    }

    public static class Event extends ArrayList<Consumer<class_7704>> {
        public void register(Consumer<class_7704> listener) {
            add(listener);
        }

        public Consumer<class_7704> invoker() {
            // Reads the live list, so older invokers see later listeners, unlike Fabric's.
            return entries -> forEach(listener -> listener.accept(entries));
        }
    }
}

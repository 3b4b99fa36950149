// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 extends LinkedHashMap<String, Object> {
    /**
     * Keeps the UUID; Minecraft writes int arrays.
     */
    public void method_25927(String key, UUID value) {
        put(key, value);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public void method_10566(String key, Object value) {
        put(key, value);
    }

    public Object method_10580(String key) {
        return get(key);
    }
}

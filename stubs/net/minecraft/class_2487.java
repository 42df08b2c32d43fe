// Stand-in for the game's NbtCompound: typed values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) {
        return this.entries.containsKey(key);
    }

    public void method_10582(String key, String value) {
        this.entries.put(key, value);
    }

    public void method_10548(String key, float value) {
        this.entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        this.entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        this.entries.put(key, value);
    }

    /**
     * A key of another type throws on these casts; the game converts between numbers and gives the
     * default otherwise.
     */
    public String method_10558(String key) {
        return (String) this.entries.getOrDefault(key, "");
    }

    public float method_10583(String key) {
        return (Float) this.entries.getOrDefault(key, 0.0F);
    }

    public int method_10550(String key) {
        return (Integer) this.entries.getOrDefault(key, 0);
    }

    public boolean method_10577(String key) {
        return (Boolean) this.entries.getOrDefault(key, false);
    }
}

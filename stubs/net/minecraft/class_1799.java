// Stand-in for the game's ItemStack: item, count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, Map.of());
    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1, item.components);
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    /**
     * Gives null for the empty stack, where the game gives air.
     */
    public class_1792 method_7909() {
        return this.item;
    }

    public class_1799 method_7972() {
        return new class_1799(this.item, this.count, this.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) this.components.get(type);
    }

    public boolean method_57826(class_9331<?> type) {
        return this.components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) this.components.remove(type);
    }

    @Override
    public String toString() {
        return this.count + " " + class_7923.field_41178.method_10221(this.item);
    }
}

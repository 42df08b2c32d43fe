// Stand-in for the game's DataTracker: values by TrackedData.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    public final Map<class_2940<?>, Object> entries = new HashMap<>();

    /**
     * Ignores its arguments; the game gives each key a numbered slot per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) this.entries.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        this.entries.put(data, value);
    }

    public static class class_9222 {
        private final class_2945 tracker;

        public class_9222(class_2945 tracker) {
            this.tracker = tracker;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            this.tracker.method_12778(data, value);
            return this;
        }
    }
}

// Stand-in for the game's SimpleRegistry: entries by id and ids by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    @Override
    public class_6880.class_6883<T> register(class_2960 id, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(value);
        this.entries.put(id, entry);
        this.ids.put(value, id);
        return entry;
    }

    /**
     * An unknown id throws here; the game returns null, or the default value for a defaulted
     * registry.
     */
    @Override
    public T method_10223(class_2960 id) {
        return this.entries.get(id).comp_349();
    }

    @Override
    public class_2960 method_10221(T value) {
        return this.ids.get(value);
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(this.ids.get(value)).map(class_5321::new);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(this.entries.get(key.value()));
    }
}

// Stand-in for the game's Registry.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
    /**
     * The game registers through static Registry methods, not this instance method.
     */
    class_6880.class_6883<T> register(class_2960 id, T value);

    T method_10223(class_2960 id);

    class_2960 method_10221(T value);

    Optional<class_5321<T>> method_29113(T value);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);
}

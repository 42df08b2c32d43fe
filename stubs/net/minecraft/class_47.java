// Stand-in for the game's LootContext: its parameters.
package net.minecraft;

import java.util.Map;

public class class_47 {
    private final Map<class_169<?>, Object> parameters;

    public class_47(Map<class_169<?>, Object> parameters) {
        this.parameters = parameters;
    }

    public boolean method_300(class_169<?> parameter) {
        return this.parameters.containsKey(parameter);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) {
        return (T) this.parameters.get(parameter);
    }
}

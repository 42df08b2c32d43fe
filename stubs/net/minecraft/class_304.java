// Stand-in for the game's KeyBinding: a registered binding is pressed while its key is held on the stand-in keyboard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> KEYS = new ArrayList<>();
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public static void method_1416(int code, boolean pressed) {
        KEYS.stream().filter(key -> key.code == code).forEach(key -> key.pressed = pressed);
    }

    public boolean method_1434() {
        return this.pressed;
    }
}

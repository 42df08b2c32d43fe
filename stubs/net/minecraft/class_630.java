// Stand-in for the game's ModelPart: scales, pivot and children.
package net.minecraft;

import java.util.Map;

public class class_630 {
    public float field_3655;
    public float field_37938 = 1.0F;
    public float field_37939 = 1.0F;
    public float field_37940 = 1.0F;
    private final Map<String, class_630> children;

    public class_630(Map<String, class_630> children) {
        this.children = children;
    }

    /**
     * Missing names give null; the game throws.
     */
    public class_630 method_32086(String name) {
        return this.children.get(name);
    }
}

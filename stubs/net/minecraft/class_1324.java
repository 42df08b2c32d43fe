// Stand-in for the game's EntityAttributeInstance: the base, plus the ADD_VALUE modifiers, plus that times the ADD_MULTIPLIED_BASE ones.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_1320 attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
    }

    public void method_26837(class_1322 modifier) {
        this.modifiers.put(modifier.comp_2447(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        return this.modifiers.remove(id) != null;
    }

    /**
     * Skips ADD_MULTIPLIED_TOTAL modifiers and the attribute's clamp, both of which the game
     * applies last.
     */
    public double method_6194() {
        double value = this.attribute.base();
        for (class_1322 modifier : this.modifiers.values()) {
            if (modifier.comp_2450() == class_1322.class_1323.field_6328) {
                value += modifier.comp_2449();
            }
        }
        double result = value;
        for (class_1322 modifier : this.modifiers.values()) {
            if (modifier.comp_2450() == class_1322.class_1323.field_6330) {
                result += value * modifier.comp_2449();
            }
        }
        return result;
    }
}

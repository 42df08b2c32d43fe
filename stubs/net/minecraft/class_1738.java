// Stand-in for the game's ArmorItem: its stack carries the armor, toughness and knockback modifiers for its slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_1304 slot;
    private final int protection;

    /**
     * Protection is passed per item here; the game reads it from the material's defense map for
     * the armor type.
     */
    public class_1738(class_6880<class_1741> material, class_1304 slot, int protection) {
        this.material = material;
        this.slot = slot;
        this.protection = protection;
        List<class_9285.class_9287> modifiers = new ArrayList<>();
        this.addModifier(modifiers, class_5134.field_23724, protection);
        this.addModifier(modifiers, class_5134.field_23725, material.comp_349().toughness());
        if (material.comp_349().comp_2304() > 0.0F) {
            this.addModifier(modifiers, class_5134.field_23718, material.comp_349().comp_2304());
        }
        this.components.put(class_9334.field_49636, new class_9285(modifiers));
    }

    private void addModifier(List<class_9285.class_9287> modifiers, class_6880<class_1320> attribute, double value) {
        class_2960 id = class_2960.method_60655("minecraft", "armor." + this.slot.method_15434());
        modifiers.add(new class_9285.class_9287(attribute, new class_1322(id, value, class_1322.class_1323.field_6328), this.slot));
    }

    public class_1304 method_7685() {
        return this.slot;
    }

    public class_6880<class_1741> method_7686() {
        return this.material;
    }

    public int method_7687() {
        return this.protection;
    }

    public float method_26353() {
        return this.material.comp_349().toughness();
    }
}

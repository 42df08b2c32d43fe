// Stand-in for the game's LivingEntity: attributes, health, climbing, jumping and equipment.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20.0F;
    public boolean climbing;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return this.attributes.computeIfAbsent(attribute, entry -> new class_1324(entry.comp_349()));
    }

    public float method_6032() {
        return this.health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.method_6063()));
    }

    public float method_6063() {
        return (float) this.method_5996(class_5134.field_23716).method_6194();
    }

    /**
     * Reads a plain flag; the game checks the block at the entity's feet.
     */
    public boolean method_6101() {
        return this.climbing;
    }

    public void method_6043() {
        // Sets a fixed 0.42 upward speed; the game derives it from the jump attribute and the
        // block, and pushes sprinters forward.
        class_243 velocity = this.method_18798();
        this.method_18800(velocity.field_1352, 0.42, velocity.field_1350);
        this.field_6007 = true;
    }

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return this.method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return this.method_6118(class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }
}

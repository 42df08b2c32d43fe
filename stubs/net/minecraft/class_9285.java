// Stand-in for the game's AttributeModifiersComponent.
package net.minecraft;

import java.util.List;
import java.util.function.BiConsumer;

public record class_9285(List<class_9285.class_9287> modifiers) {
    public void method_57482(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (class_9287 entry : this.modifiers) {
            // Exact slots only; the game also matches slot groups.
            if (entry.slot() == slot) {
                consumer.accept(entry.attribute(), entry.modifier());
            }
        }
    }

    public record class_9287(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {
    }
}

// Stand-in for the game's BlockState: its tags, and the loot table of its block.
package net.minecraft;

import java.util.Set;

public class class_2680 {
    public final class_52 lootTable;
    private final Set<class_6862<class_2248>> tags;

    @SafeVarargs
    public class_2680(class_52 lootTable, class_6862<class_2248>... tags) {
        this.lootTable = lootTable;
        this.tags = Set.of(tags);
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return this.tags.contains(tag);
    }
}

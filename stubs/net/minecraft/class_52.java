// Stand-in for the game's LootTable: a block's one drop.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class class_52 {
    private final class_1792 drop;

    public class_52(class_1792 drop) {
        this.drop = drop;
    }

    public ObjectArrayList<class_1799> method_319(class_47 context) {
        return ObjectArrayList.of(new class_1799(this.drop));
    }
}

// Stand-in for the game's CraftingResultSlot.
package net.minecraft;

public class class_1734 extends class_1735 {
    public class_1734(class_1799 stack) {
        super(stack);
    }
}

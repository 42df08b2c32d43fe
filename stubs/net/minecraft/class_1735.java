// Stand-in for the game's Slot.
package net.minecraft;

public class class_1735 {
    private final class_1799 stack;

    public class_1735(class_1799 stack) {
        this.stack = stack;
    }

    /**
     * Returns the fixed stack, where the game's Slot reads its inventory.
     */
    public class_1799 method_7677() {
        return this.stack;
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }
}

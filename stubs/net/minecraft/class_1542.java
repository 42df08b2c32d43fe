// Stand-in for the game's ItemEntity: a dropped stack.
package net.minecraft;

public class class_1542 {
    private final class_1799 stack;

    public class_1542(class_1799 stack) {
        this.stack = stack;
    }
}

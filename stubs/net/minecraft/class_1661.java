// Stand-in for the game's PlayerInventory: armor slots 0 (feet) to 3 (head).
package net.minecraft;

public class class_1661 {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1799 method_7372(int slot) {
        return this.player.method_6118(class_1304.values()[slot + 2]);
    }
}

// Stand-in for the game's ServerPlayNetworkHandler: each packet sent to the player is shown as a line.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(class_2596 packet) {
        System.out.println("[" + this.player.method_5477().getString() + "] " + packet);
    }
}

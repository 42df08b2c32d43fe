// Stand-in for the game's ServerWorld: spawned particles are shown to the viewing player.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public boolean method_14166(class_3222 viewer, class_2394 particle, boolean force, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        System.out.println("[" + viewer.method_5477().getString() + "] particles " + particle + " x" + count);
        return true;
    }
}

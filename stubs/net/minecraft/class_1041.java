// Stand-in for the game's Window: 1280x720 at GUI scale 3.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed here; the game computes it, ceil(1280 / 3) = 427.
     */
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}

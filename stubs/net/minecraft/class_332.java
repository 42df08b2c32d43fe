// Stand-in for the game's DrawContext: each texture drawn is shown as a line.
package net.minecraft;

public class class_332 {
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        System.out.println("texture " + texture + " x=" + x + " y=" + y + " u=" + u + " v=" + v + " width=" + width + " height=" + height);
    }
}

// Stand-in for the game's InGameHud.
package net.minecraft;

public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) {
        this.client = client;
    }

    public void method_1753(class_332 context) {
        this.method_1754(context, this.client.method_22683().method_4486() / 2 - 91);
    }

    // The vanilla experience bar: the stand-in draws nothing for it
    public void method_1754(class_332 context, int x) {
    }
}

// Stand-in for the game's PlayerEntity: name, inventory, experience, saving, breaking speed and dropping items.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    private final String name;
    private final class_1661 inventory = new class_1661(this);

    protected class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6043() {
        super.method_6043();
    }

    // The game's own player data: none that the stand-in keeps
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public void method_7255(int experience) {
        this.field_7510 += (float) experience / this.method_7349();
        while (this.field_7510 >= 1.0F) {
            this.field_7510 = (this.field_7510 - 1.0F) * this.method_7349();
            this.field_7520++;
            this.field_7510 /= this.method_7349();
        }
    }

    public int method_7349() {
        if (this.field_7520 >= 30) {
            return 112 + (this.field_7520 - 30) * 9;
        }
        return this.field_7520 >= 15 ? 37 + (this.field_7520 - 15) * 5 : 7 + this.field_7520 * 2;
    }

    /**
     * Always 1; the game starts from the held item's mining speed, then applies efficiency, haste,
     * water and the off-ground slowdown.
     */
    public float method_7351(class_2680 block) {
        return 1.0F;
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Prints the drop rather than putting an item entity into the world.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        System.out.println(this.name + " dropped " + stack);
        return new class_1542();
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(this.name);
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + this.name).getBytes(StandardCharsets.UTF_8));
    }
}

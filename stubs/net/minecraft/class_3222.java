// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_37908();
    }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        // Wraps the sound in a new entry, not its registry entry.
        this.field_13987.method_14364(new class_2767(new class_6880.class_6883<>(sound), category,
                this.method_23317(), this.method_23318(), this.method_23321(), volume, pitch, this.method_59922().method_43055()));
    }
}

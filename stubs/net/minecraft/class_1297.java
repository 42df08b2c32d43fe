// Stand-in for the game's Entity: tracked data, position, velocity, ground, sprinting, age and random.
package net.minecraft;

public abstract class class_1297 {
    private final class_2945 dataTracker = new class_2945();
    private final class_1937 world;
    private final class_5819 random = class_5819.method_43047();
    private double x;
    private double y;
    private double z;
    public double field_6014;
    public double field_5969;
    private class_243 velocity = class_243.field_1353;
    public boolean field_6007;
    public int field_6012;
    /**
     * Starts true here; in the game a new entity starts off the ground.
     */
    private boolean onGround = true;
    private boolean sprinting;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        this.method_5693(new class_2945.class_9222(this.dataTracker));
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    // Age and previous position, then a move by the velocity; the ground stops a fall, the air pulls down
    public void method_5773() {
        // Moves by the full velocity without collision or drag; the game moves with collision
        // checks and damps velocity every tick.
        this.field_6012++;
        this.field_6014 = this.x;
        this.field_5969 = this.z;
        this.x += this.velocity.field_1352;
        this.y += this.velocity.field_1351;
        this.z += this.velocity.field_1350;
        this.velocity = new class_243(this.velocity.field_1352, this.onGround ? 0.0 : this.velocity.field_1351 - 0.08, this.velocity.field_1350);
    }

    public class_2945 method_5841() {
        return this.dataTracker;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public class_5819 method_59922() {
        return this.random;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public class_243 method_18798() {
        return this.velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return this.onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5624() {
        return this.sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }
}

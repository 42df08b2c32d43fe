// Stand-in for the game's BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> {
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;

    /**
     * Reads only body, arm and leg parts; the game's model also takes head and hat.
     */
    public class_572(class_630 root) {
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    // The vanilla pose: the stand-in model has no angles
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }
}

// Stand-in for the game's EntityAttributes, with the player's base values.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.1);
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 1.0);
    public static final class_6880<class_1320> field_23723 = register("attack_speed", 4.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0.0);
    public static final class_6880<class_1320> field_47760 = register("scale", 1.0);

    /**
     * Keeps only name and base; the game's attributes also carry minimum and maximum values.
     */
    private static class_6880<class_1320> register(String name, double base) {
        return new class_6880.class_6883<>(new class_1320(name, base));
    }
}

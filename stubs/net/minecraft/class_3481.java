// Stand-in for the game's BlockTags.
package net.minecraft;

/**
 * Tags hold no blocks; only a state built with a tag is in it.
 */
public class class_3481 {
    public static final class_6862<class_2248> field_20341 = of("crops");
    public static final class_6862<class_2248> field_23062 = of("gold_ores");
    public static final class_6862<class_2248> field_28988 = of("iron_ores");
    public static final class_6862<class_2248> field_28989 = of("diamond_ores");
    public static final class_6862<class_2248> field_28990 = of("redstone_ores");
    public static final class_6862<class_2248> field_28991 = of("lapis_ores");
    public static final class_6862<class_2248> field_29193 = of("coal_ores");
    public static final class_6862<class_2248> field_29194 = of("emerald_ores");
    public static final class_6862<class_2248> field_29195 = of("copper_ores");

    private static class_6862<class_2248> of(String id) {
        return new class_6862<>(class_2960.method_60655("minecraft", id));
    }
}
